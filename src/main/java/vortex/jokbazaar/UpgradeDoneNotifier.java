package vortex.jokbazaar;

import a.a.a.a.a.b;
import a.a.a.a.a.h;

import android.app.Activity;

/**
 * Posted after an upgrade that ran without a dialog; shows the completion message only when the
 * stored context is an Activity.
 */
final class UpgradeDoneNotifier implements Runnable {
	final JokbazaarDatabase owner;

	UpgradeDoneNotifier(JokbazaarDatabase owner) {
		this. owner = owner;
	}

	@Override
	public final void run() {
		new b().a(3000).a();
		// Writes the typeface into the shared h.c object, so the change affects every later user
		// of it.
		h cfg = h.c;
		cfg.B = MyApp.loadPreferredTypeface(owner.context);
		if (owner.context instanceof Activity)
			MyApp.showMessageDialog((Activity) owner.context, "بروزرسانی انجام شد!", cfg);
	}
}
