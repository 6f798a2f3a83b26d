/*
 * Checks the home-screen widget from VortexWidgetProvider before the app has run, for an unpaid
 * user, and after the upgrade is bought. addWidget creates the widget through Robolectric's
 * AppWidgetManager shadow and runs the widgetUpdatorService start that the update queued, since
 * Robolectric does not run started services by itself. click presses a widget button and returns
 * the activity it started. IabUtil's purchase state is static, so resetStore clears it after each
 * test.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import vortex.jokbazaar.billing.IabUtil;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	/**
	 * The text both share and SMS carry while the upgrade is not bought.
	 */
	static final String FREE_SHARE = "هه هه هه زرنگی! خو نسخه کاملشو بگیر دیگه خسیس!";
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by each addWidget, so it names the widget added last.
	 */
	int widgetId;

	@After
	public void resetStore() {
		IabUtil.reset();
	}

	@Test
	public void unpaidWidgetShowsTheFreeNoticeAndItsButtons() {
		AppDriver.start();
		View widget = addWidget();
		assertEquals("این امکان در نسخه رایگان غیر فعال است!", text(widget));
		Intent share = click(widget, R.id.widgetPlay);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(FREE_SHARE, share.getStringExtra(Intent.EXTRA_TEXT));
		widget.findViewById(R.id.next).performClick();
		Intent next = shadowOf(app).getNextStartedService();
		assertEquals(widgetUpdatorService.class.getName(), next.getComponent().getClassName());
		// next asks the update service to refresh only this widget's id.
		assertArrayEquals(new int[] { widgetId }, next.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
		Intent sms = click(widget, R.id.widgetStop);
		// widgetStop opens an SMS to no recipient with the free text as its body.
		assertEquals("smsto:", sms.getDataString());
		assertEquals(FREE_SHARE, sms.getStringExtra("sms_body"));
		assertEquals(MainNew.class.getName(), click(widget, R.id.goFullScreen).getComponent().getClassName());
	}

	@Test
	public void beforeTheAppRanOnlyAToastShows() {
		// Without AppDriver.start the widget gets only a toast and its text stays empty.
		View widget = addWidget();
		assertEquals("ابتدا باید وارد برنامه شوید!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(widget));
	}

	@Test
	public void licensedWidgetShowsAMessageWithItsCategory() {
		buyUpgrade();
		// Licensed text is the category name, a newline, then the body; the limit of 2 keeps any
		// newline in the body.
		String[] shown = text(addWidget()).split("\n", 2);
		Cursor c = JokbazaarDatabase.getInstance(app).getWritableDatabase().rawQuery(
				"select name from content_table c, reference_table r where c.parentID=r._id and body=?",
				new String[] { shown[1] });
		c.moveToFirst();
		assertEquals(c.getString(0), shown[0]);
		c.close();
		// The share button of a freshly fetched view for the same id carries the body shown.
		assertEquals(shown[1], click(home().getViewFor(widgetId), R.id.widgetPlay).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void nextShowsOtherMessagesAndASecondWidgetLeavesTheFirstOnesButtonsWorking() {
		buyUpgrade();
		View first = addWidget();
		Set<String> shown = new HashSet<>();
		// Each press queues a service start that is run by hand; a set of eight texts with more
		// than one entry shows next changes the message, while repeats are allowed.
		for (int i = 0; i < 8; i++) {
			first.findViewById(R.id.next).performClick();
			run(shadowOf(app).getNextStartedService());
			shown.add(text(first));
		}
		assertTrue(shown.toString(), shown.size() > 1);

		View second = addWidget();
		// After a second widget is added, the first must still start every intent its buttons had.
		for (View widget : new View[] { first, second }) {
			assertEquals(Intent.ACTION_SEND, click(widget, R.id.widgetPlay).getAction());
			assertEquals("smsto:", click(widget, R.id.widgetStop).getDataString());
			assertEquals(MainNew.class.getName(), click(widget, R.id.goFullScreen).getComponent().getClassName());
			widget.findViewById(R.id.next).performClick();
			assertNotNull(shadowOf(app).getNextStartedService());
		}
	}

	/** The user buys the upgrade, which the store stand-in lets through. */
	private static void buyUpgrade() {
		showPremium premium = AppDriver.openPremium(AppDriver.start());
		IabUtil.allowPurchase();
		AppDriver.answerPurchase(premium, Activity.RESULT_OK);
	}

	private ShadowAppWidgetManager home() {
		// The shadow of the app's AppWidgetManager, which creates widgets and hands back their
		// views.
		return shadowOf(AppWidgetManager.getInstance(app));
	}

	/** The home screen adds the widget; its update starts the service, run here as Android would. */
	private View addWidget() {
		widgetId = home().createWidget(VortexWidgetProvider.class, R.layout.widgetlayout);
		run(shadowOf(app).getNextStartedService());
		return home().getViewFor(widgetId);
	}

	private static void run(Intent start) {
		// startCommand drives the service with the intent the widget queued, as the system would
		// deliver it.
		Robolectric.buildService(widgetUpdatorService.class, start).create().startCommand(0, 1);
	}

	private static String text(View widget) {
		return ((TextView) widget.findViewById(R.id.update)).getText().toString();
	}

	private Intent click(View widget, int button) {
		widget.findViewById(button).performClick();
		// Null when the button started no activity.
		return shadowOf(app).getNextStartedActivity();
	}
}
