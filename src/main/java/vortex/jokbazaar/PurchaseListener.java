package vortex.jokbazaar;

import android.util.Log;

import vortex.jokbazaar.billing.IabResult;
import vortex.jokbazaar.billing.OnIabPurchaseFinishedListener;
import vortex.jokbazaar.billing.Purchase;

final class PurchaseListener implements OnIabPurchaseFinishedListener {
	final MainNew activity;

	PurchaseListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure())
		{
			Log.d("##############################IAB################################", "Error purchasing: " + result);
			activity.showPremiumAd();
			return;
		}

		if (purchase.getSku().equals("premium_upgrade"))
		{
			// bought premium!
			activity.premiumActive = true;
		}
	}
}
