/*
 * Click handler that opens the app's store details page through MyApp.launchOrPromptBazaar. It
 * then cancels the dialog, finishes the activity and kills the process.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	final MainNew activity;
	final Dialog dialog;

	RateClickListener(MainNew mainActivity, Dialog exitAskDialog)
	{
		activity = mainActivity;
		dialog = exitAskDialog;
	}

	@Override
	public final void onClick(View arg0) {
		String packageName = activity.getApplicationInfo().packageName;
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + packageName));
		// The action set here replaces ACTION_VIEW, so the intent sent carries ACTION_EDIT with
		// the details URI.
		intent.setAction(Intent.ACTION_EDIT);
		
		MyApp.launchOrPromptBazaar(activity, intent);
		
		dialog.cancel();
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
