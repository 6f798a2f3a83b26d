/*
 * Robolectric tests of the app's start and main screen: the splash hand-off, the first-run storage
 * dialog and the db_path it saves, the licence flag check, the launcher shortcut, the changelog
 * and tour, the exit dialog and the drawer. Tests built on AppDriver.launch find the storage
 * dialog as the latest dialog, while tests built on AppDriver.start act on the main screen
 * directly. Follow-up screens are checked by building the activity from the intent the previous
 * one started.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.espiandev.showcaseview.ShowcaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Test
	public void splashAnimatesThenOpensMainNew() {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// After five seconds of clock time the splash has started MainNew and is finishing.
		AppDriver.idle(5000);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.textLogo).getVisibility());
		assertEquals(MainNew.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void internalStorageSavesItsPathAndShowsTheTabsOnPage5() {
		MainNew main = AppDriver.launch().get();
		Dialog storage = ShadowDialog.getLatestDialog();
		// With no mounted state set, the external choice radio1 is disabled and shows the
		// notMounted text.
		RadioButton external = (RadioButton) storage.findViewById(R.id.radio1);
		assertFalse(external.isEnabled());
		assertEquals(main.getString(R.string.notMounted), external.getText());
		storage.findViewById(R.id.install).performClick();
		AppDriver.idle(100);

		// The internal choice saves the app's data directory plus /databases as db_path, then the
		// pager opens on page 5 with six tabs.
		assertEquals(main.getApplicationInfo().dataDir + "/databases", MainNew.prefs.getString("db_path", null));
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(5, pager.getCurrentItem());
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals(6, tabs.getChildCount());
		assertEquals("پیامک", ((TextView) tabs.getChildAt(5)).getText());
		// Fragment 4 is a coming-soon page; its first list row carries the notice text.
		ListView comingSoon = main.fragments.get(4).getView().findViewById(R.id.mainList) instanceof ListView
				? (ListView) main.fragments.get(4).getView().findViewById(R.id.mainList) : null;
		assertEquals("به زودی در نسخه بعدی...",
				((AdapterItem) comingSoon.getAdapter().getItem(0)).getName());
	}

	@Test
	public void mountedExternalStorageCanBeChosen() {
		// Setting the state to mounted enables radio1, and choosing it saves a path under the
		// external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppDriver.launch();
		Dialog storage = ShadowDialog.getLatestDialog();
		RadioButton external = (RadioButton) storage.findViewById(R.id.radio1);
		assertTrue(external.isEnabled());
		external.setChecked(true);
		storage.findViewById(R.id.install).performClick();
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Android/data/vortex.jokbazaar/databases", MainNew.prefs.getString("db_path", null));
	}

	@Test
	public void cancellingTheStorageChoiceExits() {
		MainNew main = AppDriver.launch().get();
		// Cancelling the storage dialog finishes MainNew.
		ShadowDialog.getLatestDialog().cancel();
		AppDriver.idle(100);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aLicenceFlagMadeForAnotherDeviceLeavesTheUserUnpaid() {
		Application app = RuntimeEnvironment.getApplication();
		// The flag is encoded with a key other than this device's, so it does not decode to
		// "true": the user stays unpaid, the ad bar shows, and the premium ad opens showPremium.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("app_instance", MyApp.xorEncodeBase64("true", "another-device")).commit();
		MainNew main = AppDriver.start();
		assertFalse(main.isPremium());
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout).getVisibility());
		main.findViewById(R.id.premium_ad).performClick();
		assertEquals(showPremium.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theShortcutIsAddedOnTheFirstRunOnly() {
		AppDriver.start();
		Application app = RuntimeEnvironment.getApplication();
		// The first broadcast of the first run asks the launcher to install a shortcut; after the
		// log is cleared, a second launch sends none.
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("جوک بازار", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		shadowOf(app).clearBroadcastIntents();
		AppDriver.launch();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	@Test
	public void theChangelogShowsOncePerVersionAndItsDismissalStartsTheTourOnce() {
		MainNew main = AppDriver.start();
		AppDriver.idle(1000);
		Dialog changelog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) changelog.findViewById(R.id.ChangeLogTextView)).getText().toString()
				.contains("جستجو"));
		// Dismissing the changelog starts the tour, whose ShowcaseView is found in the decor view
		// after 600 ms.
		changelog.findViewById(R.id.btnOK).performClick();
		AppDriver.idle(600);
		assertNotNull(findShowcase(main.getWindow().getDecorView()));

		MainNew again = AppDriver.launch().get();
		AppDriver.idle(1000);
		// On the second launch the latest dialog is still the earlier changelog, so no new one was
		// shown, and no tour appears.
		assertEquals(changelog, ShadowDialog.getLatestDialog());
		assertNull(findShowcase(again.getWindow().getDecorView()));
	}

	@Test
	public void backShowsTheExitDialogWhoseButtonsDoWhatTheySay() {
		MainNew main = AppDriver.start();
		main.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// Cancel only closes the dialog. Rate with no Bazaar app shows bazaar_needed and finishes,
		// and confirm finishes directly.
		exit.findViewById(R.id.cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
		assertEquals(main.getString(R.string.bazaar_needed), AppDriver.notice());
		assertTrue(main.isFinishing());

		main = AppDriver.start();
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void drawerItemsOpenTheirScreensAndMarkTheCurrentOne() {
		MainNew main = AppDriver.start();
		// selectedMark reads the visibility of the selection mark inside a drawer item, which is
		// shown only for the current screen.
		assertEquals(View.VISIBLE, selectedMark(main, R.id.all_foods));
		assertEquals(View.INVISIBLE, selectedMark(main, R.id.about_us));
		main.findViewById(R.id.general).performClick();
		assertEquals(generalPreferenceActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.about_us).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();

		aboutUs screen = Robolectric.buildActivity(aboutUs.class, about).setup().get();
		assertEquals(View.VISIBLE, selectedMark(screen, R.id.about_us));
		assertEquals(View.INVISIBLE, selectedMark(screen, R.id.all_foods));
		assertEquals("نسخه 1.0", ((TextView) screen.findViewById(R.id.tvVersionName)).getText());
		screen.findViewById(R.id.btnInstagram).performClick();
		assertEquals(screen.getString(R.string.instagram_page),
				shadowOf(screen).getNextStartedActivity().getDataString());
		// With checkActivities on, the Facebook button's notice is what is checked.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.findViewById(R.id.btnFb).performClick();
		assertEquals("راه اندازی موفق بود!", AppDriver.notice());
	}

	private static int selectedMark(Activity activity, int item) {
		return activity.findViewById(item).findViewById(R.id.drawer_menu_item_selected).getVisibility();
	}

	private static ShowcaseView findShowcase(View view) {
		// Searches depth first and returns the first ShowcaseView found, or null.
		if (view instanceof ShowcaseView)
			return (ShowcaseView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ShowcaseView found = findShowcase(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
