/*
 * Receives billing callbacks for the main activity. When setup succeeds it starts an inventory
 * query, passing the activity's purchaseListener as the callback. When a purchase fails it shows
 * the premium ad, and when a purchase of premium_upgrade succeeds it marks premium active.
 */
package vortex.jokbazaar;

import android.util.Log;

import vortex.jokbazaar.billing.IabResult;
import vortex.jokbazaar.billing.OnIabPurchaseFinishedListener;
import vortex.jokbazaar.billing.OnIabSetupFinishedListener;
import vortex.jokbazaar.billing.Purchase;

final class PurchaseListener implements OnIabPurchaseFinishedListener, OnIabSetupFinishedListener {
	final MainNew activity;

	PurchaseListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	/**
	 * Billing setup has finished: ask the store what the user owns.
	 */
	@Override
	public final void onResult(IabResult result) {
		if (result.isSuccess())
			activity.iabUtil.queryInventory(activity.purchaseListener);
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure())
		{
			Log.d("##############################IAB################################", "Error purchasing: " + result);
			activity.showPremiumAd();
			return;
		}

		// A successful purchase of any other SKU changes nothing. This path does not touch the
		// cached app_instance flag or the menu, unlike InventoryListener.
		if (purchase.getSku().equals("premium_upgrade"))
		{
			// bought premium!
			activity.premiumActive = true;
		}
	}
}
