/*
 * Cancel listener with an empty body; a dialog cancelled with it simply closes.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

/** Does nothing. */
final class NoOpCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(DialogInterface dialog) {}
}
