package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would: from the launcher, through the first-run storage choice.
 */
final class AppDriver {
	/**
	 * Runs the main looper tasks due within ms of fake time. Callers idle after each click so that
	 * posted work has run before they check the result.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The launcher activity, run until it has started MainNew; returns that start. */
	static ActivityController<MainNew> launch() {
		// Closing and dropping the shared instance makes this launch open the database afresh
		// instead of reusing one a previous test left open.
		if (JokbazaarDatabase.instance != null)
			JokbazaarDatabase.instance.close();
		JokbazaarDatabase.instance = null;
		// Runs AsyncTask work inline on the calling thread, so it finishes within the test's own
		// steps.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Five seconds of fake time let the splash run until it has started MainNew.
		idle(5000);
		Intent main = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainNew.class, main).setup();
	}

	/** Starts the app and, on a first run, picks internal storage in the storage dialog. */
	static MainNew start() {
		MainNew main = launch().get();
		Dialog storage = ShadowDialog.getLatestDialog();
		// The storage dialog shows only on a first run. Any other latest dialog, or one without
		// the install button, is left alone.
		if (storage != null && storage.isShowing() && storage.findViewById(R.id.install) != null) {
			storage.findViewById(R.id.install).performClick();
		}
		idle(100);
		return main;
	}

	/** The text of the latest popup notice (MyApp.showMessageDialog). */
	static String notice() {
		Toast toast = ShadowToast.getLatestToast();
		// Null when no toast has been shown. Otherwise the text is the first child of the toast's
		// view, which must be a TextView.
		return toast == null ? null
				: ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
	}

	/** Opens the premium screen from MainNew's premium notice, with Bazaar installed. */
	static showPremium openPremium(MainNew main) {
		// Registering the store's package makes the premium screen find the store installed.
		PackageInfo bazaar = new PackageInfo();
		bazaar.packageName = MyApp.bazaarPackage;
		shadowOf(main.getPackageManager()).installPackage(bazaar);
		main.findViewById(R.id.premium_ad).performClick();
		showPremium premium = Robolectric.buildActivity(showPremium.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		idle(100);
		return premium;
	}

	/** Clicks upgrade; the store's purchase screen (billing stand-in) answers with resultCode. */
	static void answerPurchase(showPremium premium, int resultCode) {
		premium.findViewById(R.id.upgrade).performClick();
		// Hands resultCode back to the activity the upgrade click started, as if that screen had
		// finished.
		shadowOf(premium).receiveResult(shadowOf(premium).getNextStartedActivity(), resultCode,
				new Intent());
		idle(100);
	}

	static ListView categories(MainNew main) {
		return (ListView) main.findViewById(R.id.mainList);
	}

	/** Opens the category of that name; returns its message list. */
	static ListView open(MainNew main, String category) {
		ListView list = categories(main);
		// The adapter position doubles as the child index, so the row must be on screen with the
		// list scrolled to the top. Every row with a matching name is clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((AdapterItem) list.getAdapter().getItem(i)).getName().equals(category))
				list.performItemClick(list.getChildAt(i), i, 0);
		idle(100);
		return (ListView) main.findViewById(R.id.childList);
	}

	/** Share, SMS and copy (long press) of a message row each carry body. */
	static void assertSharedTextedAndCopied(MainNew main, View row, String body) {
		row.findViewById(R.id.shareBtn).performClick();
		// The share button starts a chooser, and the ACTION_SEND intent travels as its
		// EXTRA_INTENT.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(body, share.getStringExtra(Intent.EXTRA_TEXT));
		row.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals(body, sms.getStringExtra("sms_body"));
		row.performLongClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(body, clipboard.getPrimaryClip().getItemAt(0).getText());
	}

	/** The first column of the query's first row. */
	static String query(Context context, String sql) {
		// Needs at least one row. The value is read as a string whatever its column type, so
		// counts come back as text such as "6".
		Cursor c = JokbazaarDatabase.getInstance(context).getWritableDatabase().rawQuery(sql, null);
		c.moveToFirst();
		String value = c.getString(0);
		c.close();
		return value;
	}
}
