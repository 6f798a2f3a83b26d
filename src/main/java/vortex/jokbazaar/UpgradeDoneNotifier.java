package vortex.jokbazaar;

import android.app.Activity;

import lib.android.widget.popup.notice.PopupConfigBuilder;
import lib.android.widget.popup.notice.PopupStyle;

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
		new PopupConfigBuilder().setDuration(3000).build();
		// Writes the typeface into the shared PopupStyle.INFO object, so the change affects every later user
		// of it.
		PopupStyle cfg = PopupStyle.INFO;
		cfg.font = MyApp.loadPreferredTypeface(owner.context);
		if (owner.context instanceof Activity)
			MyApp.showMessageDialog((Activity) owner.context, "بروزرسانی انجام شد!", cfg);
	}
}
