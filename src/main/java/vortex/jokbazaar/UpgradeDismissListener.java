/*
 * Shows an upgrade-complete message when the upgrade dialog closes, but only if the database's
 * stored context is an Activity.
 */
package vortex.jokbazaar;

import android.app.Activity;
import android.content.DialogInterface;

import lib.android.widget.popup.notice.PopupConfigBuilder;
import lib.android.widget.popup.notice.PopupStyle;

final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
	final JokbazaarDatabase owner;

	UpgradeDismissListener(JokbazaarDatabase owner) {
		this. owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		new PopupConfigBuilder().setDuration(3000).build();
		PopupStyle cfg = PopupStyle.INFO;
		// Writes the font into the shared PopupStyle.INFO object, so every later user of that
		// style gets it too.
		cfg.font = MyApp.loadPreferredTypeface(owner.context);
		if (owner.context instanceof Activity)
			MyApp.showMessageDialog((Activity) owner.context, "بروزرسانی انجام شد!", cfg);
	}
}
