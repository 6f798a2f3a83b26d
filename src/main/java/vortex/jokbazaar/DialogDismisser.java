/*
 * Dismisses the given dialog when run; JokbazaarDatabase posts it one second after an upgrade.
 */
package vortex.jokbazaar;

import android.app.Dialog;

final class DialogDismisser implements Runnable {
	final JokbazaarDatabase owner;
	final Dialog dialog;

	DialogDismisser(JokbazaarDatabase owner, Dialog dialog) {
		this. owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.dismiss();
	}
}
