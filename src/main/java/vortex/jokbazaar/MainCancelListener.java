/*
 * Cancel listener with an empty body, so cancelling its dialog triggers no extra work.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener {
	final MainNew activity;

	MainCancelListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
	}
}
