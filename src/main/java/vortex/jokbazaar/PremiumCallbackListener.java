/*
 * Receives the result of billing setup for the premium screen. On success the buy and upgrade
 * buttons become visible and an info popup appears. On failure an alert appears, and a
 * PremiumDelayedRetry is posted to run 6000 ms later.
 */
package vortex.jokbazaar;

import android.os.Handler;
import android.view.View;

import lib.android.widget.popup.notice.PopupStyle;

import vortex.jokbazaar.billing.IabResult;
import vortex.jokbazaar.billing.OnIabSetupFinishedListener;

final class PremiumCallbackListener implements OnIabSetupFinishedListener {
	final showPremium activity;

	PremiumCallbackListener(showPremium premiumActivity) {
		this.activity = premiumActivity;

	}

	@Override
	public final void onResult(IabResult result) {
		if (result.isSuccess()) {
			activity.buyButton.setVisibility(View.VISIBLE);
			activity.upgradeButton.setVisibility(View.VISIBLE);

			PopupStyle style = PopupStyle.INFO;
			style.font = MyApp.loadPreferredTypeface(activity);
			MyApp.showMessageDialog(activity, "راه اندازی موفق بود!", style);
		} else {
			PopupStyle style = PopupStyle.ALERT;
			style.font = MyApp.loadPreferredTypeface(activity);
			MyApp.showMessageDialog(activity, "راه اندازی سیستم پرداخت درون برنامه ای با شکست مواجه شد!", style);
			// new Handler() binds to the calling thread's looper, so this callback must arrive on
			// a looper thread such as the UI thread.
			new Handler().postDelayed(new PremiumDelayedRetry(this), 6000);
		}
	}
}
