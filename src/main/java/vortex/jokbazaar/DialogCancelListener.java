/*
 * Cancel listener that dismisses the dialog passed to it when that dialog is cancelled.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MainNew activity;

	DialogCancelListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
	}
}
