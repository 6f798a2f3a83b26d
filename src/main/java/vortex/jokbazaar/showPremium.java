package vortex.jokbazaar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;

import lib.android.widget.popup.notice.PopupStyle;

import vortex.jokbazaar.billing.IabResult;
import vortex.jokbazaar.billing.IabUtil;
import vortex.jokbazaar.billing.Inventory;
import vortex.jokbazaar.billing.OnIabPurchaseFinishedListener;
import vortex.jokbazaar.billing.Purchase;
import vortex.jokbazaar.billing.QueryInventoryFinishedListener;

/**
 * The premium screen: restores an owned upgrade or buys it through Bazaar. Its buttons show once
 * billing setup has succeeded; owning or buying premium_upgrade stores the licence and restarts
 * the app.
 */
public class showPremium extends SherlockActivity {
	IabUtil iabHelper;
	QueryInventoryFinishedListener queryListener = new QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// progressDialog must exist before an inventory query starts, or this dismiss throws.
			progressDialog.dismiss();
			// The purchase is read only after success, so a failed query's inventory is never
			// touched.
			if (result.isSuccess() && inventory.hasPurchase("premium_upgrade")) {
				storeLicence();
				return;
			}
			// A failed check and a missing upgrade get different messages; both bring the buttons
			// back.
			showAlert(result.isFailure() ? R.string.premium_check_failed : R.string.premium_not_owned);
			refresh();
		}
	};
	OnIabPurchaseFinishedListener purchaseListener = new OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// The SKU is read only after success, so a failed purchase's result is never
			// dereferenced.
			if (result.isSuccess() && purchase.getSku().equals("premium_upgrade"))
				storeLicence();
			else
				showAlert(R.string.premium_failed);
		}
	};
	Dialog progressDialog;
	Button buyButton;
	Button upgradeButton;
	int requestCode = 10001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.premium);
		buyButton = (Button) findViewById(R.id.buy);
		upgradeButton = (Button) findViewById(R.id.upgrade);
		buyButton.setOnClickListener(new PremiumBuyClickListener(this));
		upgradeButton.setOnClickListener(new PremiumUpgradeClickListener(this));
		iabHelper = new IabUtil(this, purchaseListener);
		// Billing is set up only when Bazaar is installed.
		new Handler().post(new PremiumRetry(this));
	}

	final void setupBilling() {
		iabHelper.startSetup(new PremiumCallbackListener(this));
	}

	/**
	 * Brings both buttons back after a check or purchase that did not give premium.
	 */
	final void refresh() {
		buyButton.setVisibility(View.VISIBLE);
		buyButton.setEnabled(true);
		upgradeButton.setVisibility(View.VISIBLE);
		upgradeButton.setEnabled(true);
	}

	private void showAlert(int message) {
		PopupStyle style = PopupStyle.ALERT;
		style.font = MyApp.loadPreferredTypeface(this);
		MyApp.showMessageDialog(this, getString(message), style);
	}

	/**
	 * Stores the licence for this device and restarts the app, as InventoryListener does.
	 */
	private void storeLicence() {
		// The value is "true" encoded with this device's id as the key, so a copy on another
		// device does not decode to "true".
		PreferenceManager.getDefaultSharedPreferences(this).edit().putString("app_instance",
				MyApp.xorEncodeBase64("true", DeviceIdProvider.getDeviceId(this))).commit();
		Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// CLEAR_TASK needs NEW_TASK; together they drop the old screens, so every screen is
		// rebuilt and reads the stored licence.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The store's answer reaches purchaseListener through the helper; the screen is refreshed
		// once the store's screen has closed.
		if (iabHelper.handleActivityResult(requestCode, resultCode, data))
			new Handler().post(new PremiumRefresh(this));
		else
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the billing helper's connection once the screen is gone.
		iabHelper.dispose();
	}
}
