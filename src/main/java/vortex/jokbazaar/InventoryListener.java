/*
 * Handles the result of the store inventory query and sets the activity's premium state. If the
 * query fails, it falls back to the premium flag cached under app_instance. If it succeeds, it
 * trusts the store, rewrites that cache and refreshes the options menu. When the store reports
 * premium but the cache did not say true, it writes true and starts the package's launch intent
 * with a clear-task flag, so startup runs again.
 */
package vortex.jokbazaar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import vortex.jokbazaar.billing.IabResult;
import vortex.jokbazaar.billing.Inventory;
import vortex.jokbazaar.billing.QueryInventoryFinishedListener;

final class InventoryListener implements QueryInventoryFinishedListener {
	final MainNew activity;

	InventoryListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		Log.d("##############################IAB################################", "Query inventory finished.");
		// The device id is the key for every decode and encode of the app_instance preference
		// below.
		final String android_id = DeviceIdProvider.getDeviceId(activity);

		// Is it a failure?
		if (result.isFailure())
		{
			Log.d("##############################IAB################################", "Failed to query inventory: " + result);
			// The query failed, so premium is restored only when the cached value decodes to
			// exactly "true"; any other value shows the premium ad instead.
			String app_type = MyApp.xorDecodeBase64Quiet(MainNew.prefs.getString("app_instance", ""), android_id);
			if (app_type.equals("true"))
			{
				activity.premiumActive = true;
				activity.showBuyPremium = false;
				activity.supportInvalidateOptionsMenu();
			}
			else activity.showPremiumAd();
			return;
		}

		Log.d("##############################IAB################################", "Query inventory was successful.");

		// Do we have the premium upgrade?
		activity.premiumActive = inventory.hasPurchase("premium_upgrade");
		if (!activity.premiumActive)
		{
			activity.showPremiumAd();
			// The store says the user is not premium, so the cache is overwritten with an encoded
			// false and a later failed query will not restore premium.
			MainNew.editor.putString("app_instance", MyApp.xorEncodeBase64("false", android_id)).commit();
		}
		else
		{
			String app_type = MyApp.xorDecodeBase64Quiet(MainNew.prefs.getString("app_instance", ""), android_id);
			// The relaunch happens only when the cache did not already hold true, so after one
			// relaunch later starts skip it.
			if (!app_type.equals("true"))
			{
				final SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(activity);
				final SharedPreferences.Editor editor = app_preferences.edit();
				editor.putString("app_instance", MyApp.xorEncodeBase64("true", android_id)).commit();
				String packageName = activity.getBaseContext().getPackageName();
				Intent i = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(packageName);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(i);
			}
			// Hides the buy option and rebuilds the menu so the premium state shows.
			activity.showBuyPremium = false;
			activity.supportInvalidateOptionsMenu();
		}
		Log.d("##############################IAB################################", "User is " + (activity.premiumActive ? "PREMIUM" : "NOT PREMIUM"));

		Log.d("##############################IAB################################", "Initial inventory query finished; enabling main UI.");
	}
}
