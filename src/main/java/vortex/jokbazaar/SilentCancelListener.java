/*
 * Cancel listener whose callback is empty, so cancelling only closes the dialog.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class SilentCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(DialogInterface d) {}
}
