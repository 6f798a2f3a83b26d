/*
 * Finishes a row removal that the adapter started: when the slide or fade ends, the item is
 * removed from the adapter's shared list, the adapter is notified, and every visible row is
 * invalidated so it redraws. Start and repeat events are ignored.
 */
package vortex.jokbazaar;

import android.view.animation.Animation;
import android.widget.ListView;

import vortex.jokbazaar.model.SmsMessage;

final class RemoveItemListener implements Animation.AnimationListener {
    final SmsMessage item;
    final MoodListAdapter adapter;

    RemoveItemListener(MoodListAdapter adapter, SmsMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removes the first item equal to this one; if it is already gone, the list is left
        // unchanged.
        adapter.items.remove(item);

        adapter.notifyDataSetChanged();

        ListView v = adapter.getListView(); 
        v.invalidateViews();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
