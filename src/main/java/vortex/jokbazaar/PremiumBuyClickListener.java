/*
 * Click handler for the premium screen's buy button: it starts an inventory query through the
 * activity's billing helper with the activity's query listener, shows a progress dialog stored on
 * the activity, then hides the buy button and disables the upgrade button.
 */
package vortex.jokbazaar;

import android.view.View;

import lib.android.widget.popup.notice.PopupConfigBuilder;
import lib.android.widget.popup.notice.PopupStyle;
import lib.android.widget.popup.notice.PopupStyleBuilder;

final class PremiumBuyClickListener implements View.OnClickListener {
	final showPremium premiumActivity;

	PremiumBuyClickListener(showPremium premiumActivity) {
		this.premiumActivity = premiumActivity;
	}

	@Override
	public final void onClick(View v) {
		premiumActivity.iabHelper.queryInventory(premiumActivity.queryListener);

		PopupStyle style = PopupStyle.INFO;
		style.font = MyApp.loadPreferredTypeface(premiumActivity);
		new PopupConfigBuilder().setDuration(-1).build();

		// The INFO style is replaced by a custom style with a fixed background color, so the font
		// must be set again on the new style.
		style = new PopupStyleBuilder().setBackgroundColor(-14433631).build();

		style.font = MyApp.loadPreferredTypeface(premiumActivity);

		premiumActivity.progressDialog = MyApp.createProgressDialog(premiumActivity, "لطفا اندکی منتظر بمانید...", style);

		premiumActivity.buyButton.setVisibility(View.GONE);
		premiumActivity.upgradeButton.setEnabled(false);
	}
}
