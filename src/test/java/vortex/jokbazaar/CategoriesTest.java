/*
 * Robolectric tests that drive the category list and a category's message list through AppDriver,
 * then check what the screen and the database show. Each test reaches a list, either the
 * categories or the messages of a category opened by name. It then acts on that list with clicks,
 * menu items, dialogs or raw touch events, and compares adapter contents, row colours or query
 * results. The private helpers reduce a list to a "|"-joined string of names, a row background to
 * an ARGB int, and the options menu to a count of filter submenus, so each assertion compares
 * plain values.
 */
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
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import android.support.v4.view.ViewPager;

import com.mobeta.android.dslv.DragSortListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import vortex.jokbazaar.model.SmsMessage;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	/**
	 * Name of the category most tests open; in the priority order checked below it is the fourth
	 * row, at position 3.
	 */
	static final String family = "خانواده";

	@Test
	public void categoriesShowInPriorityOrderAfterTheTutorialRowWithTheirMainMoodsColour() {
		MainNew main = AppDriver.start();
		ListView list = AppDriver.categories(main);
		// names() joins each adapter item's name with "|", so the tutorial row comes first at
		// position 0 and the categories follow from position 1.
		assertEquals("آموزش ساخت حساب کاربری بازار|مدرسه|کار|خانواده|متفرقه|خوراکی|حیوانات", names(list));
		// Animals (c3 is its highest mood count) and family (c0).
		ListAdapter rows = ((DragSortListView) list).getInputAdapter();
		// getInputAdapter is the adapter handed to the DragSortListView, so getView can build rows
		// by position even when they are off screen; position 6 is the last category and position
		// 3 the family row. Both sides compare the RGB bits with alpha 128.
		assertEquals(color(main, R.color.mood3, 128), background(rows.getView(6, null, list)));
		assertEquals(color(main, R.color.mood0, 128), background(rows.getView(3, null, list)));
	}

	@Test
	public void aCategoryOpensTenMessagesWithItsPageLineAndAdsThenBackReturns() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		// The family category holds ten messages here, so the page line shows the range 1-10 and
		// the total 10.
		assertEquals(10, messages.getAdapter().getCount());
		assertEquals("1-10 از 10", ((TextView) main.findViewById(R.id.displaying)).getText());
		assertEquals(AppDriver.query(main, "select body from content_table where _id=1"), message(messages, 0).getBody());
		// Ads sit where position % 3 == 2, so row 1 has none and row 2 has one.
		assertNull(messages.getAdapter().getView(1, null, messages).findViewById(R.id.ad));
		assertNotNull(messages.getAdapter().getView(2, null, messages).findViewById(R.id.ad));
		// Paged to the end, the rows the list reuses keep ads at 2, 5 and 8 only.
		while (messages.getLastVisiblePosition() < 9) {
			messages.setSelection(messages.getLastVisiblePosition() + 1);
			AppDriver.idle(100);
			for (int i = 0; i < messages.getChildCount(); i++) {
				int position = messages.getFirstVisiblePosition() + i;
				assertEquals("row " + position, position % 3 == 2, messages.getChildAt(i).findViewById(R.id.ad) != null);
			}
		}

		// Back from a message list switches to the categories view instead of showing the exit
		// dialog, which is why the latest dialog has no confirm button.
		main.onBackPressed();
		ViewSwitcher switcher = (ViewSwitcher) main.findViewById(R.id.viewSwitcher);
		assertEquals(AppDriver.categories(main), switcher.getCurrentView());
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
	}

	@Test
	public void theTutorialRowOpensTheTutorialPage() {
		MainNew main = AppDriver.start();
		ListView list = AppDriver.categories(main);
		// Position 0 is the tutorial row. The intent it starts is used to build WebKitActivity, so
		// that the URL its web view loaded can be read.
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
		// One action_bar_sort item exists in both states; filterMenus asserts it is hidden on the
		// categories screen and visible once a category is open.
		assertEquals(1, filterMenus(main, false));
		ListView messages = AppDriver.open(main, family);
		assertEquals(1, filterMenus(main, true));
		shadowOf(main).clickMenuItem(R.id.action_select_mood);
		assertEquals(1, moodDialogs());
		Dialog moods = ShadowDialog.getLatestDialog();
		((CheckBox) moods.findViewById(R.id.mood4)).setChecked(true);
		moods.findViewById(R.id.accept).performClick();
		AppDriver.idle(100);
		assertEquals(0, moodDialogs());
		assertEquals(6, messages.getAdapter().getCount());
		for (int i = 0; i < 6; i++)
			assertEquals(4, message(messages, i).getParentId());

		shadowOf(main).clickMenuItem(R.id.action_select_mood);
		// Reopening the dialog and accepting it as shown brings back all ten messages.
		ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
		AppDriver.idle(100);
		assertEquals(10, messages.getAdapter().getCount());

		// The deleted filter shows none, because removed_sms starts empty; the all filter shows
		// the ten again.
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
		AppDriver.assertSharedTextedAndCopied(main, row, body);
		// The notice read here is the last one shown, the copy notice from the helper above.
		assertEquals("متن پیامک کپی شد!", AppDriver.notice());
		// checkActivities(true) makes the shadow application refuse startActivity when no activity
		// matches the intent, so the sms button takes its no-app branch and shows a different
		// notice.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		row.findViewById(R.id.sms).performClick();
		assertEquals("برنامه ای برای ارسال اس ام اس یافت نشد!", AppDriver.notice());
	}

	@Test
	public void aMoodChangeMovesItsCountAndRepaintsTheRow() {
		MainNew main = AppDriver.start();
		ListView messages = AppDriver.open(main, family);
		// moodCount reads column c<mood> of mood_stat row 1, so before is the count for mood 2 and
		// previousBefore the count for the first message's current mood.
		int before = moodCount(main, "c2");
		int previousMood = message(messages, 0).getParentId();
		int previousBefore = moodCount(main, "c" + previousMood);
		View row = messages.getChildAt(0);
		((ViewGroup) row.findViewById(R.id.ray_menu)).getChildAt(1).performClick();
		assertEquals(before + 1, moodCount(main, "c2"));
		assertEquals(previousBefore - 1, moodCount(main, "c" + previousMood));
		// Message rows are repainted at full alpha 255, unlike category rows at 128.
		assertEquals(color(main, R.color.mood2, 255), background(row));
		assertEquals("2", AppDriver.query(main, "select mood from content_table where _id=1"));
	}

	@Test
	public void aSearchFromAComingSoonTabShowsTheCategoriesHoldingTheWord() {
		AppDriver.start();
		// start runs first; the controller from launch then lets the test pause, deliver a new
		// intent and resume the same activity.
		ActivityController<MainNew> controller = AppDriver.launch();
		MainNew main = controller.get();
		AppDriver.idle(100);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
		AppDriver.idle(1000);
		assertEquals(1, pager.getCurrentItem());
		// Records the CloseGuard error count before the search, so any cursor the search leaves
		// unclosed raises the count and fails below.
		int open = ShadowCloseGuard.getErrors().size();
		// The platform pauses the activity around a new search intent.
		controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "زرافه"))
				.resume();
		AppDriver.idle(1000);
		assertEquals("cursors left open", open, ShadowCloseGuard.getErrors().size());
		assertEquals(5, pager.getCurrentItem());
		// The coming-soon page left behind released the player its view made.
		MediaPlayer player = ReflectionHelpers.getField(main.fragments.get(1), "mediaPlayer");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		ListView categories = ((ComingFragment) main.fragments.get(5)).mainList;
		// Page 5 lists the tutorial row plus each category holding the searched word; here only
		// one category matches.
		assertEquals("آموزش ساخت حساب کاربری بازار|حیوانات", names(categories));
	}

	@Test
	public void aLongPressShowsTheDragHandlesAndAFingerDragReorders() {
		MainNew main = AppDriver.start();
		DragSortListView list = (DragSortListView) AppDriver.categories(main);
		// center gives a view's middle in window coordinates, so touches can go through the
		// activity.
		int[] row = center(list.getChildAt(1));
		// A down, about a second of clock time, then an up at the same point make a long press,
		// which shows the drag handles.
		touch(main, MotionEvent.ACTION_DOWN, row[0], row[1]);
		AppDriver.idle(1000);
		touch(main, MotionEvent.ACTION_UP, row[0], row[1]);
		AppDriver.idle(100);
		View handle = list.getChildAt(1).findViewById(R.id.drag_pivot);
		assertEquals(View.VISIBLE, handle.getVisibility());
		int[] from = center(handle);
		// The target y is the handle's centre shifted by the gap between the tops of rows 3 and 1,
		// so the drop lands on row 3.
		int to = from[1] + list.getChildAt(3).getTop() - list.getChildAt(1).getTop();
		touch(main, MotionEvent.ACTION_DOWN, from[0], from[1]);
		// Moves in 10 px steps so the list follows the finger through each row it passes.
		for (int y = from[1]; y <= to; y += 10)
			touch(main, MotionEvent.ACTION_MOVE, from[0], y);
		touch(main, MotionEvent.ACTION_UP, from[0], to);
		// The list's drop animation posts itself with no delay: run it a frame at a time.
		for (int i = 0; i < 50; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// The category from position 1 now sits at position 3, and the two rows below it move up.
		assertEquals("آموزش ساخت حساب کاربری بازار|کار|خانواده|مدرسه|متفرقه|خوراکی|حیوانات", names(list));
	}

	@Test
	public void aPullOnTheCategoriesReloadsThem() {
		MainNew main = AppDriver.start();
		DragSortListView list = (DragSortListView) AppDriver.categories(main);
		ListAdapter before = list.getInputAdapter();
		long t = SystemClock.uptimeMillis();
		// Every event shares time t. Starting at y 10 near the top and moving to 1000 in 60 px
		// steps makes a pull down from the list's top edge.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 40; y <= 1000; y += 60)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
		AppDriver.idle(100);
		// A new adapter object shows the list was reloaded; it still holds 7 rows, the tutorial
		// plus six categories, and the refresh indicator has stopped.
		assertNotSame(before, list.getInputAdapter());
		assertEquals(7, list.getInputAdapter().getCount());
		assertFalse(main.pullToRefresh.isRefreshing());
	}

	private static int[] center(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// getLocationInWindow fills at with left and top; adding half the size gives the middle,
		// e.g. at (0, 120) with a 480 by 100 px view gives (240, 170).
		return new int[] { at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2 };
	}

	/** A finger on the screen at x, y. */
	private static void touch(MainNew main, int action, int x, int y) {
		// Down time and event time are both now, with meta state 0; the activity passes the event
		// to the view under x, y.
		long t = SystemClock.uptimeMillis();
		main.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** The action bar's filter submenus, and whether one shows. */
	private static int filterMenus(MainNew main, boolean visible) {
		// Invalidating and then idling rebuilds the options menu, which is then read from the
		// window's panel state by reflection.
		main.invalidateOptionsMenu();
		AppDriver.idle(100);
		Object panel = ReflectionHelpers.callInstanceMethod(main.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
		Menu menu = ReflectionHelpers.getField(panel, "menu");
		int count = 0;
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getItemId() == R.id.action_bar_sort) {
				count++;
				assertEquals(visible, menu.getItem(i).isVisible());
			}
		return count;
	}

	private static int moodDialogs() {
		int showing = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			showing += dialog.isShowing() && dialog.findViewById(R.id.mood4) != null ? 1 : 0;
		return showing;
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
		// & binds before |, so this keeps the 24 RGB bits and puts the drawable's alpha in the top
		// byte: colour 0xFF112233 with alpha 128 gives 0x80112233.
		return drawable.getColor() & 0xFFFFFF | drawable.getAlpha() << 24;
	}

	private static int color(Context context, int color, int alpha) {
		// Builds the same layout from a resource colour and a chosen alpha, so it can be compared
		// with background().
		return context.getResources().getColor(color) & 0xFFFFFF | alpha << 24;
	}

	private static int moodCount(MainNew main, String column) {
		// The column name is put into the SQL text, and the single value returned is parsed as an
		// int.
		return Integer.parseInt(AppDriver.query(main, "select " + column + " from mood_stat where _id=1"));
	}
}
