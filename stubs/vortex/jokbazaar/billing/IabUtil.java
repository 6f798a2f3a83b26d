/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt). It answers as
 * the store does for an unpaid user.
 */
package vortex.jokbazaar.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IabUtil {
	public IabUtil(Context context) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onResult(new IabResult(true, "Setup successful."));
	}

	public void queryInventory(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), new Inventory());
	}

	public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
			String payload) {
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
