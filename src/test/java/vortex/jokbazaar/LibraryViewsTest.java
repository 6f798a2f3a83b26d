/*
 * Robolectric tests of the ActionBarVortex preference rows, ClearableEditText and
 * VortexPageIndicator. Each view is built directly in a plain Activity from a hand-made attribute
 * set, not through the app's screens. Taps are raw down and up events, and the indicator's bar
 * position is read from the last round rect it draws on a shadow canvas.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.VortexPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.view.ClearableEditText;
import vortex.ActionBarVortex.view.VPreferenceButton;
import vortex.ActionBarVortex.view.VPreferenceMore;
import vortex.ActionBarVortex.view.VPreferenceSelectImage;
import vortex.ActionBarVortex.view.VPreferenceToggleButton;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	/**
	 * Sets title, summary and button text to T, S and B, so each row's text views can be matched
	 * to the attribute that fed them.
	 */
	private static AttributeSetBuilder texts() {
		return Robolectric.buildAttributeSet().addAttribute(R.attr.text_title, "T")
				.addAttribute(R.attr.text_summary, "S").addAttribute(R.attr.text_button, "B");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void preferenceRowsShowTheirAttributesAndTheSelectImageRowItsLock() {
		// The four row types share the title and summary ids; only the button and select-image
		// rows have a button.
		View[] rows = { new VPreferenceButton(activity, texts().build()), new VPreferenceMore(activity, texts().build()),
				new VPreferenceToggleButton(activity, texts().build()), new VPreferenceSelectImage(activity, texts().build()) };
		for (View row : rows) {
			assertEquals("T", text(row, Ids.title));
			assertEquals("S", text(row, Ids.summary));
		}
		assertEquals("B", text(rows[0], Ids.button));
		assertEquals("B", text(rows[3], Ids.button));
		// show_summary false leaves the layout's empty summary
		assertEquals("", text(new VPreferenceMore(activity, texts().addAttribute(R.attr.show_summary, "false").build()), Ids.summary));

		// is_premium false locks the row: the premium icon shows and the button is off
		assertEquals(View.GONE, rows[3].findViewById(Ids.premium).getVisibility());
		assertTrue(rows[3].findViewById(Ids.button).isEnabled());
		// Without is_premium the select-image row stays unlocked, with the premium icon gone and
		// the button enabled.
		View locked = new VPreferenceSelectImage(activity, texts().addAttribute(R.attr.is_premium, "false").build());
		assertEquals(View.VISIBLE, locked.findViewById(Ids.premium).getVisibility());
		assertFalse(locked.findViewById(Ids.button).isEnabled());
		assertFalse(locked.findViewById(Ids.title).isEnabled());
		assertEquals(View.VISIBLE, locked.findViewById(Ids.summary).getVisibility());
	}

	@Test
	public void clearIconShowsOnlyWhileFocusedWithTextAndTappingItEmptiesTheField() {
		ClearableEditText field = new ClearableEditText(activity, Robolectric.buildAttributeSet().build());
		EditText other = new EditText(activity);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		// The plain EditText gives focus somewhere to go, so the test can check that the icon
		// hides when the field loses focus.
		root.addView(other, new LinearLayout.LayoutParams(300, 60));
		root.addView(field, new LinearLayout.LayoutParams(300, 60));
		activity.setContentView(root);
		AppDriver.idle(100);

		field.setText("abc");
		// Index 2 of getCompoundDrawables is the right-hand drawable; it stays null while the
		// field is unfocused, even with text.
		assertNull(field.getCompoundDrawables()[2]);
		field.requestFocus();
		assertNotNull(field.getCompoundDrawables()[2]);
		field.setText("");
		assertNull(field.getCompoundDrawables()[2]);
		field.setText("abc");
		assertNotNull(field.getCompoundDrawables()[2]);

		// a tap left of the icon keeps the text
		tap(field, 10);
		assertEquals("abc", field.getText().toString());
		// Width minus right padding minus 2 px lands inside the icon area at the right edge, so
		// this tap clears the text and hides the icon.
		tap(field, field.getWidth() - field.getPaddingRight() - 2);
		assertEquals("", field.getText().toString());
		assertNull(field.getCompoundDrawables()[2]);

		field.setText("abc");
		other.requestFocus();
		assertNull(field.getCompoundDrawables()[2]);
	}

	private static void tap(View view, float x) {
		// The down at time 0 and the up at 10 ms, both at y 20, make a short tap at x.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 20, 0));
	}

	private static float barLeft(VortexPageIndicator indicator) {
		Canvas canvas = new Canvas();
		// Draws into a fresh canvas so the last round rect recorded is the indicator's bar.
		indicator.draw(canvas);
		return shadowOf(canvas).getLastDrawnRoundRect().left;
	}

	@Test
	public void pageIndicatorFollowsThePagerAndSideTapsTurnThePage() {
		ViewPager pager = new ViewPager(activity);
		// The smallest adapter the pager needs: three empty views that are added and removed as
		// pages.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		VortexPageIndicator indicator = new VortexPageIndicator(activity, Robolectric.buildAttributeSet().build());
		indicator.setViewPager(pager);
		// At 600 px wide with three pages, each page gets a 200 px slot, so page n puts the bar's
		// left edge at 200 * n.
		indicator.layout(0, 0, 600, 40);
		assertEquals(0f, barLeft(indicator), 0.01f);

		// thirds of 600 px: a tap right of 400 turns to the next page, left of 200 to the previous
		tap(indicator, 500);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(200f, barLeft(indicator), 0.01f);
		// 300 is in the middle third, so the page stays at 1.
		tap(indicator, 300);
		assertEquals(1, pager.getCurrentItem());
		tap(indicator, 500);
		tap(indicator, 500);
		assertEquals(2, pager.getCurrentItem());
		// From page 2, two taps reach page 0 and the third changes nothing.
		tap(indicator, 100);
		tap(indicator, 100);
		tap(indicator, 100);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0f, barLeft(indicator), 0.01f);

		// a drag half a page along the pager moves the bar half a page width (200 px)
		activity.setContentView(pager, new ViewGroup.LayoutParams(600, 400));
		AppDriver.idle(100);
		pager.beginFakeDrag();
		pager.fakeDragBy(-300);
		// Dragging 300 px across a 600 px pager is half a page, so the bar moves half of its 200
		// px slot: 100.
		assertEquals(100f, barLeft(indicator), 0.01f);
	}
}
