/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt). Its store
 * lives in this process and answers as the real one does for an unpaid user: setup succeeds,
 * nothing is owned and no purchase goes through. Only a test's own call on the hooks below may
 * let a purchase go through or make setup fail; a bought item stays owned for later helpers.
 */
package vortex.jokbazaar.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class IabUtil {
	static final Set<String> owned = new HashSet<String>();
	static boolean purchaseAllowed = false;
	static boolean setupFails = false;

	private final OnIabPurchaseFinishedListener purchaseListener;
	private String pendingSku;
	private int pendingRequest;

	public IabUtil(Context context) {
		this(context, null);
	}

	/** The purchase listener hears the outcome of launchPurchaseFlow. */
	public IabUtil(Context context, OnIabPurchaseFinishedListener purchaseListener) {
		this.purchaseListener = purchaseListener;
	}

	/** Test hook: the store lets purchases go through until reset. */
	public static void allowPurchase() {
		purchaseAllowed = true;
	}

	/** Test hook: setup fails until reset. */
	public static void failSetup() {
		setupFails = true;
	}

	/** Test hook: back to an unpaid user with a working store. */
	public static void reset() {
		owned.clear();
		purchaseAllowed = false;
		setupFails = false;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		if (setupFails)
			listener.onResult(new IabResult(false, "Billing service unavailable on device."));
		else
			listener.onResult(new IabResult(true, "Setup successful."));
	}

	/** Answers later on the main thread, as the real query does from its own thread. */
	public void queryInventory(final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		inventory.owned.addAll(owned);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
			String payload) {
		pendingSku = sku;
		pendingRequest = requestCode;
		// Stands for the store's purchase screen, started for a result as the real flow does.
		activity.startActivityForResult(new Intent("vortex.jokbazaar.billing.PURCHASE")
				.putExtra("sku", sku).putExtra("payload", payload), requestCode);
	}

	/** Takes the store screen's result; true when it belonged to this helper's purchase. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (pendingSku == null || requestCode != pendingRequest)
			return false;
		String sku = pendingSku;
		pendingSku = null;
		if (resultCode == Activity.RESULT_CANCELED)
			purchaseListener.onIabPurchaseFinished(new IabResult(false, "User canceled."), null);
		else if (resultCode != Activity.RESULT_OK || !purchaseAllowed)
			purchaseListener.onIabPurchaseFinished(new IabResult(false, "Problem purchasing item."), null);
		else {
			owned.add(sku);
			purchaseListener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku));
		}
		return true;
	}

	public void dispose() {
	}
}
