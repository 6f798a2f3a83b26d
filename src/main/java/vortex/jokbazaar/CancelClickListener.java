/*
 * Click handler that cancels the dialog it was built with; cancelling, unlike dismissing, also
 * fires the dialog's cancel listener.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final MainNew activity;
	final Dialog dialog;

	CancelClickListener(MainNew mainActivity, Dialog exitAskDialog)
	{
		activity = mainActivity;
		dialog = exitAskDialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.cancel();
	}
}
