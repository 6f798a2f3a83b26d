/*
 * Cancel listener that finishes the main activity and then kills the app's own process, so
 * cancelling the dialog exits the app.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener {
	final MainNew activity;

	ExitCancelListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
