/*
 * Passes a drawable's animation requests to the main activity. Each redraw becomes an action bar
 * background update, and frame scheduling goes through the activity's handler, so frames run on
 * that handler's thread.
 */
package vortex.jokbazaar;

import android.graphics.drawable.Drawable;

/** Applies the drawable as the action bar background whenever it is invalidated. */
final class DrawableCallback implements Drawable.Callback {
	DrawableCallback(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	final MainNew activity;

	@Override
	public final void invalidateDrawable(Drawable who) {
		activity.getSupportActionBar().setBackgroundDrawable(who);

	}

	@Override
	public final void scheduleDrawable(Drawable who, Runnable what, long when) {
		// The drawable passes when as an uptime-millisecond time, which is what postAtTime
		// expects.
		activity.handler.postAtTime(what, when);
	}

	@Override
	public final void unscheduleDrawable(Drawable who, Runnable what) {
		activity.handler.removeCallbacks(what);
	}
}
