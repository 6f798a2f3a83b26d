/*
 * Click handler that dismisses its dialog, closing it without triggering the dialog's cancel
 * listener.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MainNew activity;
	final Dialog dialog;

	DismissClickListener(MainNew mainActivity, Dialog dialogJoke)
	{
		activity = mainActivity;
		dialog = dialogJoke;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
