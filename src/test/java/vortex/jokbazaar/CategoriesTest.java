package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vortex.jokbazaar.model.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	static final String family = "خانواده";

	@Test
	public void categoriesShowInPriorityOrderAfterTheTutorialRowWithTheirMainMoodsColour() {
		MainNew main = AppDriver.start();
		ListView list = AppDriver.categories(main);
		assertEquals("آموزش ساخت حساب کاربری بازار|مدرسه|کار|خانواده|متفرقه|خوراکی|حیوانات", names(list));
		// Animals (c3 is its highest mood count) and family (c0).
		ListAdapter rows = ((DragSortListView) list).getInputAdapter();
		assertEquals(color(main, R.color.mood3, 128), background(rows.getView(6, null, list)));
		assertEquals(color(main, R.color.mood0, 128), background(rows.getView(3, null, list)));
	}

	@Test
	public void aCategoryOpensTenMessagesWithItsPageLineAndAdsThenBackReturns() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		assertEquals(10, messages.getAdapter().getCount());
		assertEquals("1-10 از 10", ((TextView) main.findViewById(R.id.displaying)).getText());
		assertEquals(AppDriver.query(main, "select body from content_table where _id=1"), message(messages, 0).getBody());
		assertNull(messages.getAdapter().getView(1, null, messages).findViewById(R.id.ad));
		assertNotNull(messages.getAdapter().getView(2, null, messages).findViewById(R.id.ad));

		main.onBackPressed();
		ViewSwitcher switcher = (ViewSwitcher) main.findViewById(R.id.viewSwitcher);
		assertEquals(AppDriver.categories(main), switcher.getCurrentView());
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
	}

	@Test
	public void theTutorialRowOpensTheTutorialPage() {
		MainNew main = AppDriver.start();
		ListView list = AppDriver.categories(main);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent tutorial = shadowOf(main).getNextStartedActivity();
		assertEquals(WebKitActivity.class.getName(), tutorial.getComponent().getClassName());
		WebKitActivity page = org.robolectric.Robolectric.buildActivity(WebKitActivity.class, tutorial)
				.setup().get();
		assertEquals("file:///android_asset/tutorial.html", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void theFilterMenuShowsAMoodAllDeletedAndRead() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		shadowOf(main).clickMenuItem(R.id.action_select_mood);
		Dialog moods = ShadowDialog.getLatestDialog();
		((CheckBox) moods.findViewById(R.id.mood4)).setChecked(true);
		moods.findViewById(R.id.accept).performClick();
		AppDriver.idle(100);
		assertEquals(6, messages.getAdapter().getCount());
		for (int i = 0; i < 6; i++)
			assertEquals(4, message(messages, i).getParentId());

		shadowOf(main).clickMenuItem(R.id.action_select_mood);
		ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
		AppDriver.idle(100);
		assertEquals(10, messages.getAdapter().getCount());

		shadowOf(main).clickMenuItem(R.id.del);
		AppDriver.idle(100);
		assertEquals(0, messages.getAdapter().getCount());
		shadowOf(main).clickMenuItem(R.id.all);
		AppDriver.idle(100);
		assertEquals(10, messages.getAdapter().getCount());
	}

	@Test
	public void aMessageIsSharedTextedAndCopied() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		View row = messages.getChildAt(0);
		String body = AppDriver.query(main, "select body from content_table where _id=1");
		row.findViewById(R.id.shareBtn).performClick();
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(body, share.getStringExtra(Intent.EXTRA_TEXT));
		row.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals(body, sms.getStringExtra("sms_body"));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		row.findViewById(R.id.sms).performClick();
		assertEquals("برنامه ای برای ارسال اس ام اس یافت نشد!", AppDriver.notice());

		row.performLongClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(body, clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("متن پیامک کپی شد!", AppDriver.notice());
	}

	@Test
	public void aMoodChangeMovesItsCountAndRepaintsTheRow() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		int before = moodCount(main, "c2");
		int previousMood = message(messages, 0).getParentId();
		int previousBefore = moodCount(main, "c" + previousMood);
		View row = messages.getChildAt(0);
		((ViewGroup) row.findViewById(R.id.ray_menu)).getChildAt(1).performClick();
		assertEquals(before + 1, moodCount(main, "c2"));
		assertEquals(previousBefore - 1, moodCount(main, "c" + previousMood));
		assertEquals(color(main, R.color.mood2, 255), background(row));
		assertEquals("2", AppDriver.query(main, "select mood from content_table where _id=1"));
	}

	@Test
	public void aSearchShowsTheCategoriesHoldingTheWord() {
		AppDriver.start();
		ActivityController<MainNew> controller = AppDriver.launch();
		AppDriver.idle(100);
		// The platform pauses the activity around a new search intent.
		controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "زرافه"))
				.resume();
		AppDriver.idle(100);
		assertEquals("آموزش ساخت حساب کاربری بازار|حیوانات", names(AppDriver.categories(controller.get())));
	}

	@Test
	public void aLongPressShowsTheDragHandlesAndADragReorders() {
		MainNew main = AppDriver.start();
		DragSortListView list = (DragSortListView) AppDriver.categories(main);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		AppDriver.idle(100);
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.drag_pivot).getVisibility());
		list.moveItem(1, 3);
		assertEquals("آموزش ساخت حساب کاربری بازار|کار|خانواده|مدرسه|متفرقه|خوراکی|حیوانات", names(list));
	}

	@Test
	public void aPullOnTheCategoriesReloadsThem() {
		MainNew main = AppDriver.start();
		DragSortListView list = (DragSortListView) AppDriver.categories(main);
		ListAdapter before = list.getInputAdapter();
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 40; y <= 1000; y += 60)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
		AppDriver.idle(100);
		assertNotSame(before, list.getInputAdapter());
		assertEquals(7, list.getInputAdapter().getCount());
		assertFalse(main.pullToRefresh.isRefreshing());
	}

	private static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.append(i == 0 ? "" : "|").append(((AdapterItem) list.getAdapter().getItem(i)).getName());
		return names.toString();
	}

	private static SmsMessage message(ListView messages, int position) {
		return (SmsMessage) messages.getAdapter().getItem(position);
	}

	private static int background(View row) {
		ColorDrawable drawable = (ColorDrawable) row.getBackground();
		return drawable.getColor() & 0xFFFFFF | drawable.getAlpha() << 24;
	}

	private static int color(Context context, int color, int alpha) {
		return context.getResources().getColor(color) & 0xFFFFFF | alpha << 24;
	}

	private static int moodCount(MainNew main, String column) {
		return Integer.parseInt(AppDriver.query(main, "select " + column + " from mood_stat where _id=1"));
	}
}
