/*
 * Drives the app through Robolectric to check what an unpaid and a paying user get: the banner
 * layout, how many messages a page holds, the premium screen's buttons and notices, and the
 * licence stored after a purchase. Each test starts the app through AppDriver and steers the
 * in-process store with IabUtil's static hooks before acting. Those hooks and the owned items are
 * static, so resetStore clears them after every test. The stored licence is read back from the
 * default shared preferences under "app_instance" and decoded with the device id.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vortex.jokbazaar.billing.IabUtil;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
	/**
	 * Runs after each test because IabUtil keeps owned items and both flags in static fields, so a
	 * purchase or failed setup would otherwise carry into the next test.
	 */
	@After
	public void resetStore() {
		IabUtil.reset();
	}

	@Test
	public void unpaidUserStaysUnpaidAtStart() {
		MainNew main = AppDriver.start();
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout).getVisibility());
		assertNotEquals("true", licence(main));
		ListView messages = AppDriver.open(main, "خانواده");
		// An unpaid user gets ten messages and the label counts out of ten, while the paid test
		// below sees the same category as 45.
		assertEquals(10, messages.getAdapter().getCount());
		assertEquals("1-10 از 10", pageInfo(main));
		// The one-second idle lets any posted page change run; the label must still read the first
		// page, so next does not page past the free ten.
		main.findViewById(R.id.buttonnext).performClick();
		AppDriver.idle(1000);
		assertEquals("1-10 از 10", pageInfo(main));
	}

	@Test
	public void premiumScreenShowsItsButtonsAfterSetup() {
		showPremium premium = AppDriver.openPremium(AppDriver.start());
		assertEquals("راه اندازی موفق بود!", AppDriver.notice());
		assertEquals(View.VISIBLE, premium.findViewById(R.id.buy).getVisibility());
		assertEquals(View.VISIBLE, premium.findViewById(R.id.upgrade).getVisibility());
	}

	@Test
	public void failedSetupAlertsAndRetriesOnlyWithBazaar() {
		// Set before start so every setup call in this test reports failure.
		IabUtil.failSetup();
		MainNew main = AppDriver.start();
		main.findViewById(R.id.premium_ad).performClick();
		// The premium screen is built from the intent the premium_ad click started, so it runs
		// exactly as the app launched it.
		showPremium noBazaar = Robolectric.buildActivity(showPremium.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		AppDriver.idle(7000);
		// Over seven seconds this screen shows no toast and keeps upgrade hidden, unlike the
		// screen opened through AppDriver.openPremium below.
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(View.GONE, noBazaar.findViewById(R.id.upgrade).getVisibility());

		showPremium premium = AppDriver.openPremium(main);
		assertEquals("راه اندازی سیستم پرداخت درون برنامه ای با شکست مواجه شد!", AppDriver.notice());
		assertEquals(View.GONE, premium.findViewById(R.id.buy).getVisibility());
		AppDriver.idle(6000);
		// Two toasts within six seconds show that the failed setup is retried on a timer.
		assertEquals(2, ShadowToast.shownToastCount());
		// With the package named by MyApp.bazaarPackage removed, twelve more seconds add no toast,
		// so retries depend on that package being installed.
		shadowOf(main.getPackageManager()).removePackage(MyApp.bazaarPackage);
		AppDriver.idle(12000);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void purchaseStoresTheLicenceAndTheRestartedAppIsPremium() {
		MainNew main = AppDriver.start();
		showPremium premium = AppDriver.openPremium(main);
		// Without this call the store answers RESULT_OK with "Problem purchasing item.", so it
		// must come before the result is delivered.
		IabUtil.allowPurchase();
		AppDriver.answerPurchase(premium, Activity.RESULT_OK);
		assertEquals("true", licence(main));
		assertEquals(SplashScreen.class.getName(),
				shadowOf(premium).getNextStartedActivity().getComponent().getClassName());

		MainNew again = AppDriver.launch().get();
		AppDriver.idle(1000);
		// The relaunched main screen reads the stored licence and hides the linearLayout strip.
		assertEquals(View.GONE, again.findViewById(R.id.linearLayout).getVisibility());
		ListView messages = AppDriver.open(again, "خانواده");
		assertEquals(20, messages.getAdapter().getCount());
		again.findViewById(R.id.buttonnext).performClick();
		AppDriver.idle(1000);
		// Pages hold twenty for a paying user: the second page covers 21 to 40 of 45.
		assertEquals("21-40 از 45", pageInfo(again));
		messages.getChildAt(0).findViewById(R.id.read).performClick();
		messages.getChildAt(1).findViewById(R.id.del).performClick();
		AppDriver.idle(1000);
		// Marking the first row read and deleting the second both take a row out of the list, so
		// 20 becomes 18; their ids 21 and 22 are the first two rows of page two.
		assertEquals(18, messages.getAdapter().getCount());
		assertEquals("21", AppDriver.query(again, "select _id from read_sms"));
		assertEquals("22", AppDriver.query(again, "select _id from removed_sms"));
	}

	@Test
	public void buyRestoresAnOwnedUpgradeOnly() {
		MainNew main = AppDriver.start();
		showPremium premium = AppDriver.openPremium(main);
		premium.findViewById(R.id.buy).performClick();
		AppDriver.idle(100);
		// With nothing owned, buy finds no purchase, leaves upgrade enabled and starts nothing.
		assertEquals("خریدی برای این حساب یافت نشد!", AppDriver.notice());
		assertTrue(premium.findViewById(R.id.upgrade).isEnabled());
		assertNull(shadowOf(premium).getNextStartedActivity());

		IabUtil.allowPurchase();
		AppDriver.answerPurchase(premium, Activity.RESULT_OK);
		// Clearing the started activity and the stored licence means the next buy can only succeed
		// by restoring the owned item from the inventory query.
		shadowOf(premium).clearNextStartedActivities();
		PreferenceManager.getDefaultSharedPreferences(main).edit().remove("app_instance").commit();
		premium.findViewById(R.id.buy).performClick();
		// queryInventory answers through a main-looper post, so the dialog stays up until the idle
		// lets that post run.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppDriver.idle(100);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("true", licence(main));
		assertEquals(SplashScreen.class.getName(),
				shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledOrRefusedPurchaseChangesNothing() {
		MainNew main = AppDriver.start();
		showPremium premium = AppDriver.openPremium(main);
		// RESULT_CANCELED takes the "User canceled." branch and RESULT_OK, without allowPurchase,
		// the "Problem purchasing item." branch; both must leave the same notice and buttons.
		for (int answer : new int[] { Activity.RESULT_CANCELED, Activity.RESULT_OK }) {
			AppDriver.answerPurchase(premium, answer);
			assertEquals("خرید انجام نشد!", AppDriver.notice());
			assertTrue(premium.findViewById(R.id.buy).isEnabled());
			assertEquals(View.VISIBLE, premium.findViewById(R.id.upgrade).getVisibility());
		}
		assertNotEquals("true", licence(main));
		assertNull(shadowOf(premium).getNextStartedActivity());
	}

	/**
	 * Tests only check whether the decoded value equals "true"; a missing key is read as an empty
	 * string.
	 */
	private static String licence(Activity activity) {
		return MyApp.xorDecodeBase64Quiet(PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("app_instance", ""), DeviceIdProvider.getDeviceId(activity));
	}

	/**
	 * The displaying label holds the range and total shown, as in "1-10 از 10".
	 */
	private static String pageInfo(MainNew main) {
		return ((TextView) main.findViewById(R.id.displaying)).getText().toString();
	}
}
