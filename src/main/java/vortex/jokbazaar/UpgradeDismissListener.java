package vortex.jokbazaar;

import a.a.a.a.a.b;
import a.a.a.a.a.h;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Shows the completion message once the upgrade dialog is dismissed, only when the stored context
 * is an Activity.
 */
final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
	final JokbazaarDatabase owner;

	UpgradeDismissListener(JokbazaarDatabase owner) {
		this. owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		new b().a(3000).a();
		h cfg = h.c;
		cfg.B = MyApp.loadPreferredTypeface(owner.context);
		if (owner.context instanceof Activity)
			MyApp.showMessageDialog((Activity) owner.context, "بروزرسانی انجام شد!", cfg);
	}
}
