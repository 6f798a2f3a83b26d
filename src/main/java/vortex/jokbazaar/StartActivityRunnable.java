/*
 * Runnable that starts a stored intent from a stored activity when it runs, so an activity launch
 * can be posted to a handler.
 */
package vortex.jokbazaar;

import android.app.Activity;
import android.content.Intent;

final class StartActivityRunnable implements Runnable {
    final Activity activity;
	final Intent intent;
	StartActivityRunnable(Activity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	@Override
	public final void run()
	{
		activity.startActivity(intent);
	}
}
