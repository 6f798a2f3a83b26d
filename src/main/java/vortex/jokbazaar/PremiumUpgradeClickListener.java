/*
 * Click handler that launches the purchase flow for the premium_upgrade in-app item, with the
 * activity's request code and a fixed payload, then disables the buy button and hides the upgrade
 * button.
 */
package vortex.jokbazaar;

import android.view.View;

final class PremiumUpgradeClickListener implements View.OnClickListener {
	final showPremium activity;

	PremiumUpgradeClickListener(showPremium activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.iabHelper.launchPurchaseFlow(activity, "premium_upgrade", "inapp", activity.requestCode, "premium_upgrade_payload");

		activity.buyButton.setEnabled(false);

		activity.upgradeButton.setVisibility(View.GONE);
	}
}
