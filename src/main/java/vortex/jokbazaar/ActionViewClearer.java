/*
 * Runnable that hands the menu item's action-view reset to the activity's UI thread, so it can be
 * started from any thread.
 */
package vortex.jokbazaar;

import com.actionbarsherlock.view.MenuItem;

final class ActionViewClearer implements Runnable {
	final DrawerActivity activity;
	final MenuItem item;

	ActionViewClearer(DrawerActivity activity, MenuItem item) {
		this. activity = activity;
		this. item = item;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new ActionViewReset(this));
	}
}
