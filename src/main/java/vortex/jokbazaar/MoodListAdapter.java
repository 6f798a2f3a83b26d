/*
 * Backs a list view of SMS messages and handles every row action itself: the read, delete, share
 * and SMS buttons, a long click that copies the text, and mood changes reported by a row's ray
 * menu. Without premium, rows 2, 5 and 8 use a layout that also holds an ad view. Clicked views
 * are mapped to positions through the list view, so the items list must match what is on screen.
 * Read and delete update the message, then animate the row out, and RemoveItemListener removes the
 * item only when the animation ends. Mood changes update the message row and the stat row named by
 * statId.
 */
package vortex.jokbazaar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.adad.AdView;

import java.util.List;

import lib.android.widget.popup.notice.PopupConfigBuilder;
import lib.android.widget.popup.notice.PopupStyle;

import vortex.jokbazaar.listener.MoodChangeListener;
import vortex.jokbazaar.model.SmsMessage;
import vortex.jokbazaar.mood.MoodDrawables;
import vortex.jokbazaar.mood.RayMenu;

public final class MoodListAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener, MoodChangeListener {
	/**
	 * Shared with RemoveItemListener, which removes items from it; index i backs list position i.
	 */
	List<SmsMessage> items;
	/**
	 * Used to map a clicked view back to its position.
	 */
	private ListView listView;
	private Context context;
	/**
	 * Key of the mood_stat row whose per-mood counters updateMood adjusts.
	 */
	private String statId;

    public MoodListAdapter(Context context, String statId, ListView listView, List<SmsMessage> items) {
        this.context = context;
        this.statId = statId;
        this.listView = listView;
        this.items = items;
    }

	public ListView getListView()
	{
		return listView;
	}
	
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    
    /**
     * Ad rows (1: positions 2, 5 and 8, only without premium) and message rows (0) are two kinds,
     * so the list reuses a row only for one of its kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: without premium, position 5 gives 1 and position 6 gives 0; with premium, every
        // position gives 0. A context that is not a MainNew makes the cast throw.
        return !((MainNew)context).premiumActive && (position == 2 || position == 5 || position == 8) ? 1 : 0;
    }

    public String getStatId()
    {
    	return statId;
    }
    
    private SmsMessage getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public boolean onLongClick(View v) {
    	// getPositionForView also accepts a view nested inside a row, and it returns -1 for a view
    	// not in the list, which would make the lookup below throw.
    	int position = listView.getPositionForView(v);
    	
		String text = getItemAt(position).getBody();
		
		
		// Before API 11 only the text clipboard exists; later versions take a ClipData with an
		// empty label.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		    clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		    android.content.ClipData clip = android.content.ClipData.newPlainText("", text);
		    clipboard.setPrimaryClip(clip);
		}
		// CONFIRM is a static instance shared by all callers, so its font is set here before each
		// use.
		PopupStyle style = PopupStyle.CONFIRM;

		style.font = MyApp.loadPreferredTypeface(context);
		new PopupConfigBuilder().setDuration(3000).build();
		MyApp.showMessageDialog((MainNew)context, "متن پیامک کپی شد!", style);
    	
    	// Returning false leaves the long click unconsumed.
    	return false;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater) context
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View rowView;
      ListRowHolder holder;


      if (convertView == null) {
    	  // The row's kind is chosen when inflating a new view; a reused row is already of the
    	  // position's kind.
    	  if(getItemViewType(position) == 1) {
    		  rowView = inflater.inflate(R.layout.list_view_sms_ads_item_row, parent, false);
    	  }
    	  else {
        	  rowView = inflater.inflate(R.layout.list_view_sms_item_row, parent, false);
    	  }
        
        holder = new ListRowHolder();
        holder.titleView = (TextView) rowView.findViewById(R.id.title);

        holder.shareButton = (ImageView) rowView.findViewById(R.id.shareBtn);
        holder.smsButton = (ImageView) rowView.findViewById(R.id.sms);
        holder.deleteButton = (ImageView) rowView.findViewById(R.id.del);
        holder.readButton = (ImageView) rowView.findViewById(R.id.read);
        holder.rayMenu = (RayMenu) rowView.findViewById(R.id.ray_menu);
        holder.adView = (AdView) rowView.findViewById(R.id.ad);
        
        // Only a newly inflated ad row has a refresh posted; a reused ad row keeps its ad view as
        // it is.
        if(getItemViewType(position) == 1) {
            // Posting runs the refresh later on the UI thread, after this row has been returned to
            // the list.
            holder.adView.post(new AdRefresher(this, holder.adView));      
        }

        // The holder rides on the tag, so the reuse branch below can recover it.
        rowView.setTag(holder);
      } else {
        rowView = convertView;
        holder = (ListRowHolder) rowView.getTag();
      }


        String title = this.items.get(position).getBody();
        String id = this.items.get(position).getId();
        // The message's parent id holds its mood, which picks both the row's background and the
        // menu's state.
        int mood = this.items.get(position).getParentId();

        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            rowView.setBackgroundDrawable(MoodDrawables.getMoodDrawable(context, mood));
        } else {
            rowView.setBackground(MoodDrawables.getMoodDrawable(context, mood));
        }

        holder.titleView.setText(title);
        holder.rayMenu.setMood(mood);
        holder.rayMenu.setTag(id);
        // Listeners are set again on every bind because rows are reused; each one routes back to
        // this adapter, which works out the position only when the event fires.
        holder.rayMenu.setClickListener(this);
        holder.shareButton.setOnClickListener(this);
        holder.smsButton.setOnClickListener(this);
        holder.deleteButton.setOnClickListener(this);
        holder.readButton.setOnClickListener(this);

        rowView.setOnLongClickListener(this);
        rowView.setOnClickListener(this);


        return rowView;
    }

    @Override
    public void updateMood(View v, int newState) {
    	// The parent of v is the row view that the list view knows, used both to find the position
    	// and to repaint below.
    	int position = listView.getPositionForView((View)v.getParent());
    	
        SmsMessage item = items.get(position);
        // Stays 0 when no content row has this id, so the counter for mood 0 is the one
        // decremented.
        int prevState = 0;
        String itemId = item.getId();
        
        SQLiteDatabase db = JokbazaarDatabase.getInstance(context).getWritableDatabase();
        String qry = "SELECT mood FROM content_table where _id=\""+itemId+"\"";
        Cursor cursor = db.rawQuery(qry, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            prevState = cursor.getInt(0);
        }
        cursor.close();
        
        // Moves one count in the statId row from the old mood's column to the new one; for
        // example, going from mood 1 to mood 3 decrements column(1) and increments column(3) in a
        // single statement.
        db.execSQL("update mood_stat set "+MoodDrawables.getMoodColumn(prevState)+"="+MoodDrawables.getMoodColumn(prevState)+"-1,"+MoodDrawables.getMoodColumn(newState)+"="+MoodDrawables.getMoodColumn(newState)+"+1 where _id="+statId);

        ContentValues values = new ContentValues();
        values.put("mood", newState);
        
        // The mood is stored in the database, then copied to the in-memory item so the next
        // getView draws the same mood.
        db.update("content_table", values, "_id="+itemId, null);

        item.setParentId(newState);
        
        // Repaints the row at once instead of waiting for it to be bound again.
        v = (View)v.getParent();
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        	v.setBackgroundDrawable(MoodDrawables.getMoodDrawable(context, newState));
        } else {
        	v.setBackground(MoodDrawables.getMoodDrawable(context, newState));
        }        
    }

    /**
     * With no view the item is removed at once. With a view, removal waits for a 500 ms slide
     * (slide true) or fade (slide false) to end.
     */
    private void removeItem(final SmsMessage item, View view, boolean slide) {
        if (view == null) {
            items.remove(item);
            this.notifyDataSetChanged();

        } else {
            Animation animation;

            if (slide) {
                animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            } else {
                animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
            }
            // Overrides the animation resource's own duration.
            animation.setDuration(500);

            view.startAnimation(animation);
            // The item stays in the list until the animation ends, so positions stay valid while
            // the row animates out.
            view.getAnimation().setAnimationListener(new RemoveItemListener(this, item));
        }

    }

    @Override
    public void onClick(View view) {
    	// Any view whose id matches no case below leaves the switch with no action.
    	int position = listView.getPositionForView(view);
    	
		new PopupConfigBuilder().setDuration(3000).build();
		
        switch (view.getId()) {
            case R.id.read:
            	
                final SmsMessage item2 = items.get(position);
                item2.markAsRead(context);
                // The button sits in a RelativeLayout inside the row's LinearLayout, and it is the
                // whole row that fades out; another layout nesting would make these casts throw.
                RelativeLayout layout2 = (RelativeLayout) view.getParent();
                LinearLayout linearLayout2 = (LinearLayout) layout2.getParent();
                removeItem(item2, linearLayout2, false);
				PopupStyle style2 = PopupStyle.CONFIRM;

				style2.font = MyApp.loadPreferredTypeface(context);
                MyApp.showMessageDialog((MainNew)context, "خوانده شد!", style2);
                break;
            case R.id.del:
                final SmsMessage item = items.get(position);
                // Marks the message as removed, then slides the row out to the right with an alert
                // popup; read instead fades the row out with a confirm popup.
                item.markAsRemoved(context);
                RelativeLayout layout = (RelativeLayout) view.getParent();
                LinearLayout linearLayout = (LinearLayout) layout.getParent();
                removeItem(item, linearLayout, true);
				PopupStyle style = PopupStyle.ALERT;

				style.font = MyApp.loadPreferredTypeface(context);
                MyApp.showMessageDialog((MainNew)context, "انتقال به زباله دان!", style);
                break;
            case R.id.shareBtn:
                String text = getItemAt(position).getBody();

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, text);

                context.startActivity(Intent.createChooser(share, "اشتراک گذاری با"));
                break;
            case R.id.sms:
                String text2 = getItemAt(position).getBody();
                // An empty smsto: address opens an SMS composer prefilled through the sms_body
                // extra; if no app can handle it, startActivity throws and an alert is shown
                // instead.
                try
            	{
	                Uri smsUri = Uri.parse("smsto:");
	                Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
	                intent.putExtra("sms_body", text2);
	                context.startActivity(intent);
            	}
            	catch(Exception ex)
            	{
            		PopupStyle style3 = PopupStyle.ALERT;

            		style3.font = MyApp.loadPreferredTypeface(context);
            		MyApp.showMessageDialog((MainNew)context, "برنامه ای برای ارسال اس ام اس یافت نشد!", style3);
            	}
                break;
        }
    }
}
