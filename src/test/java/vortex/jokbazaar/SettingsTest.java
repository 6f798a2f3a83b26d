/*
 * Checks the general settings screen: each row's title, summary and font, picking the handwriting
 * font from a dialog, turning on reshaping, and that these choices, kept in default shared
 * preferences, reach the next settings screen and, after a relaunch, the category list, message
 * rows and the DynamicTypeFace widgets. openSettings reaches the screen from the main screen's
 * general item, chooseHandwriting picks dialog item 1, and assertHandwrittenAndJoined requires the
 * handwriting font and no letter left in the basic Arabic block. Rows are reached by their layout
 * id, then their parts by ActionBarVortex Ids.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.SpannedString;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import vortex.ActionBarVortex.Ids;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static TextView child(generalPreferenceActivity screen, int row, int id) {
		// Finds the row first, then the part inside it, since every row uses the same Ids for its
		// title, summary and button.
		return (TextView) screen.findViewById(row).findViewById(id);
	}

	/** The drawer's general item opens the settings. */
	private static generalPreferenceActivity openSettings(MainNew main) {
		main.findViewById(R.id.general).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(generalPreferenceActivity.class, open).setup().get();
	}

	private static void chooseHandwriting(generalPreferenceActivity settings) {
		child(settings, R.id.text_font, Ids.button).performClick();
		AppDriver.idle(100);
		// Item 1 of the font dialog is the handwriting font, as the button label change in the
		// first test confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
	}

	/** In the handwriting font, no letter left in its unjoined form. */
	private static void assertHandwrittenAndJoined(String stored, TextView view) {
		assertEquals("Far_DastNevis.otf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		String shown = view.getText().toString();
		// Shown text must differ from the stored text, since reshaping replaces letters.
		assertNotEquals(stored, shown);
		// Joined shaping turns each letter into a presentation form outside U+0600–U+06FF; a
		// letter still in that block means the text was not reshaped, and the hex code names it.
		for (char ch : shown.toCharArray())
			assertFalse(Integer.toHexString(ch), Character.isLetter(ch) && ch >= 0x600 && ch <= 0x6ff);
	}

	/** J18: the choices made in the settings shape the next screen built. */
	@Test
	public void fontAndReshapingChosenInSettingsAreUsedByTheNextScreen() {
		generalPreferenceActivity settings = openSettings(AppDriver.start());

		String renderTitle = settings.getString(R.string.pref_render_title);
		assertEquals(settings.getString(R.string.pref_font_title), child(settings, R.id.text_font, Ids.title).getText().toString());
		assertEquals(settings.getString(R.string.pref_font_summary), child(settings, R.id.text_font, Ids.summary).getText().toString());
		assertEquals(renderTitle, child(settings, R.id.text_type, Ids.title).getText().toString());
		assertEquals(settings.getString(R.string.pref_render_summary), child(settings, R.id.text_type, Ids.summary).getText().toString());
		// Before any choice the titles use byekan.ttf.
		assertEquals("byekan.ttf", shadowOf(child(settings, R.id.text_type, Ids.title).getTypeface()).getFontDescription().getFamilyName());

		TextView font = child(settings, R.id.text_font, Ids.button);
		assertEquals("بی یکان", font.getText().toString());
		chooseHandwriting(settings);
		assertEquals("دست نویس", font.getText().toString());

		ToggleButton render = (ToggleButton) settings.findViewById(R.id.text_type).findViewById(Ids.toggle_button);
		// Reshaping starts off; the font preference holds the font file name once chosen.
		assertFalse(render.isChecked());
		render.performClick();
		assertEquals("Far_DastNevis.otf", PreferenceManager.getDefaultSharedPreferences(settings).getString("font_prefs", null));

		// Built without an intent, this screen gets its state only from the saved preferences.
		generalPreferenceActivity again = Robolectric.buildActivity(generalPreferenceActivity.class).setup().get();
		TextView title = child(again, R.id.text_type, Ids.title);
		assertHandwrittenAndJoined(renderTitle, title);
		// The reshaped title keeps its length, so each letter becomes exactly one shaped
		// character.
		assertEquals(renderTitle.length(), title.getText().length());
		assertTrue(((ToggleButton) again.findViewById(R.id.text_type).findViewById(Ids.toggle_button)).isChecked());
		assertEquals("دست نویس", child(again, R.id.text_font, Ids.button).getText().toString());
	}

	/** J18: after a restart, category names and messages show the chosen font, joined; their actions keep the stored text. */
	@Test
	public void theChosenFontAndJoiningReachTheCategoriesAndMessages() {
		generalPreferenceActivity settings = openSettings(AppDriver.start());
		chooseHandwriting(settings);
		// Turns reshaping on, so the relaunched screens apply both choices.
		settings.findViewById(R.id.text_type).findViewById(Ids.toggle_button).performClick();

		MainNew main = AppDriver.launch().get();
		AppDriver.idle(100);
		ListView categories = AppDriver.categories(main);
		assertHandwrittenAndJoined("مدرسه", (TextView) categories.getChildAt(1).findViewById(R.id.title));
		// Spanned text set after construction must still take the chosen font and joining in both
		// custom views.
		for (TextView styled : new TextView[] { new DynamicTypeFaceTextView(main), new DynamicTypeFaceButton(main) }) {
			styled.setText(new SpannedString("مدرسه"));
			assertHandwrittenAndJoined("مدرسه", styled);
		}
		View row = AppDriver.open(main, CategoriesTest.family).getChildAt(0);
		// The body is read straight from the database, so it is the stored, unreshaped form.
		String body = AppDriver.query(main, "select body from content_table where _id=1");
		assertHandwrittenAndJoined(body, (TextView) row.findViewById(R.id.title));
		// Sharing and copying must pass that stored form, not the reshaped text on screen.
		AppDriver.assertSharedTextedAndCopied(main, row, body);
	}
}
