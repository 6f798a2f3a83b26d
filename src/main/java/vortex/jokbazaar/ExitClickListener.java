/*
 * Click handler that exits the app by finishing the main activity and then killing the current
 * process.
 */
package vortex.jokbazaar;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final MainNew activity;

	ExitClickListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
