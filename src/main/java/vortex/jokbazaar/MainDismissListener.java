/*
 * Dismiss listener that calls setupPager on the activity each time its dialog closes, whether by
 * dismiss or cancel.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnDismissListener {
	final MainNew activity;

	MainDismissListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		activity.setupPager();
	}
}
