/*
 * Backs a list of reference items for one parent id, loaded once in the constructor from either
 * the refResult table or the reference table and then sorted by priority. For non-premium users a
 * fixed entry with priority -1 is prepended, so it sorts ahead of every entry with a non-negative
 * priority. getView reuses rows through an ItemListViewHolder tag and gives rows labelled "-1" the
 * app icon. Every other row gets its reference drawable and a mood background looked up per row in
 * mood_stat. removeItem and insertItem edit the loaded list in place and refresh the view.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vortex.jokbazaar.stats.MoodStat;
import vortex.jokbazaar.mood.MoodDrawables;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemListAdapter extends BaseAdapter {
	private ArrayList<AdapterItem> items;
	private Context context;
	private String parentId;
	/**
	 * Selects the refResult table over the reference table in loadItems; the constructor sets it
	 * before loading, so the order there matters.
	 */
	private boolean useRefResult = false;
	boolean showPivot = false;

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	public ItemListAdapter(Context context, String parentId,boolean useRefResult) {
		this.context = context;
		this.parentId = parentId;
		this.useRefResult = useRefResult;
		// Loading runs here, so the context must already be a MainNew activity.
		items = loadItems(parentId);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	public final AdapterItem getItemAt(int index) {
		return items.get(index);
	}

	/**
	 * Both edits shift later positions and call notifyDataSetChanged so the list redraws; the
	 * index must be in range, as ArrayList requires.
	 */
	public final void removeItem(int i) {
		items.remove(i);
		this.notifyDataSetChanged();
	}

	public final void insertItem(AdapterItem item, int i) {
		items.add(i, item);
		this.notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged, so visible rows change only on their next getView.
	 */
	public final void setShowPivot(boolean showPivot) {
		this.showPivot = showPivot;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override

	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ItemListViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_view_item_row, parent,
					false);
			holder = new ItemListViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.pivot = (ImageView) convertView.findViewById(R.id.drag_pivot);
			convertView.setTag(holder);
		} else {

			holder = (ItemListViewHolder) convertView.getTag();

		}

		AdapterItem currentItem = getItemAt(position);
		holder.title.setText(currentItem.name);
		
		if (currentItem.getLabel().equals("-1")) {
			holder.thumbnail.setImageResource(R.drawable.ic_bazaar);
			holder.thumbnail.setPadding(getIconPadding(),getIconPadding(),getIconPadding(),getIconPadding());
			// A recycled row may still carry a category's mood background.
			convertView.setBackgroundDrawable(null);
		}else
		{
			
			holder.thumbnail.setImageDrawable(MyApp.loadReferenceDrawable(context,currentItem.getLabel()));
			// Clears the padding that a recycled "-1" row may have left.
			holder.thumbnail.setPadding(0, 0, 0, 0);
			String tid = currentItem.getLabel();
			
			// One mood_stat query runs for each bound row; if no row matches, the MoodStat built
			// with zeros above is used.
			SQLiteDatabase db = JokbazaarDatabase.getInstance(context).getWritableDatabase();
			String selectSQL = "select c0,c1,c2,c3,c4 from mood_stat where _id=?";
			Cursor c = db.rawQuery(selectSQL, new String[] { tid });
			MoodStat stat = new  MoodStat(0, 0, 0, 0, 0);
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				 stat = new  MoodStat(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getInt(4));
		
			}
			
			 c.close();
			 // View.setBackground exists only from API 16 (Jelly Bean), so older devices use
			 // setBackgroundDrawable.
			 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			  convertView.setBackgroundDrawable(MoodDrawables.getBackground(context, stat.getMood()));
			 } else {
				 convertView.setBackground(MoodDrawables.getBackground(context, stat.getMood()));
			 }
			 
		}
		
		if (showPivot) {
			holder.pivot.setVisibility(View.VISIBLE);
		} else {
			holder.pivot.setVisibility(View.GONE);
		}
	
		return convertView;
	}

	private int getIconPadding() {
		final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round(8 * scale);
		
	}

	private ArrayList<AdapterItem> loadItems(String parentId) {
		SQLiteDatabase db = JokbazaarDatabase.getInstance(context)
				.getWritableDatabase();
		ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();

		String builder = "select ";
		String selectedTable = useRefResult ? "refResult" : DbConstants.referenceTable;

		// The cast means this adapter works only inside a MainNew context.
		if (!((MainNew)context).premiumActive)
		{
			AdapterItem item = new AdapterItem("آموزش ساخت حساب کاربری بازار", "-1", CountMode.ref,-1,ContentType.none);
			items.add(item);
		}
		
		builder += "\"" + DbConstants.nameColumn + "\",\"" + "_id"
				+ "\",\"" + "prioty" + "\"";
		// Only parentId is bound as an argument; the table and column names come from constants or
		// a fixed choice.
		builder += " from " + selectedTable + " where " + "parentID" + "=?";

		Cursor c = db.rawQuery(builder, new String[] { String.valueOf(parentId) });
		if (c.getCount() > 0)
		{
		    	
			c.moveToFirst();
			do {
				AdapterItem item = new AdapterItem(
						c.getString(0), c.getString(1),
						CountMode.ref,
						c.getInt(2),ContentType.none);
				items.add(item);

			} while (c.moveToNext());
		}
		c.close();
		
		if (!items.isEmpty())
		{
			// The sort is ascending by priority and stable, so items with equal priority keep the
			// database order.
			Collections.sort(items, new ItemPriorityComparator(this));
		}

		return items;
	}
}
