/*
 * List adapter that always shows one placeholder row, created in the constructor, with the same
 * row layout and view-holder pattern as the main item list. getView inflates a row only when no
 * recycled view is given and caches its views in a ComingSoonViewHolder tag. On reuse it only
 * rebinds the title, the icon and the drag-pivot visibility.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final public class ComingSoonAdapter extends BaseAdapter {
	private ArrayList<AdapterItem> items;
	private Context context;
	private String parentId;
	private boolean selectedFlag = false;
	boolean showPivot = false;


	
	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	public ComingSoonAdapter(Context context, String parentId) {
		this.context = context;
		this.parentId = parentId;
		this.selectedFlag = false;
		ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
		items.add( new AdapterItem("به زودی در نسخه بعدی...", "-1", CountMode.ref, -2,ContentType.none));
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	private AdapterItem getItemAt(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so id-based lookups cannot tell rows apart.
		return 0;
	}

	@Override

	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ComingSoonViewHolder holder = null;
		// A null convertView means there is no recycled row; the holder is built once per inflated
		// row and stored as its tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_view_item_row, parent,
					false);
			holder = new ComingSoonViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.pivot = (ImageView) convertView.findViewById(R.id.drag_pivot);
			convertView.setTag(holder);
		} else {

			holder = (ComingSoonViewHolder) convertView.getTag();

		}

		AdapterItem currentItem = getItemAt(position);
		holder.title.setText(currentItem.name);

		// Only rows whose getLabel() is "-1" get the under-construction icon and the 8 dp padding.
		if (currentItem.getLabel().equals("-1")) {
			holder.thumbnail.setImageResource(R.drawable.underconst);
			holder.thumbnail.setPadding(getIconPadding(),getIconPadding(),getIconPadding(),getIconPadding());
		}

		// Visibility is set on every bind because a recycled row keeps its previous state.
		if (showPivot) {
			holder.pivot.setVisibility(View.VISIBLE);
		} else {
			holder.pivot.setVisibility(View.GONE);
		}
	
		return convertView;
	}

	private int getIconPadding() {
		// Converts 8 dp to pixels: at density 1.5 this returns round(12.0) = 12.
		final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round(8 * scale);
		
	}
}
