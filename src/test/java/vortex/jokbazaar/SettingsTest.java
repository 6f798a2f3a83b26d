package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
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
		return (TextView) screen.findViewById(row).findViewById(id);
	}

	/** J18: the drawer's general item opens the settings; the choices made there shape the next screen built. */
	@Test
	public void fontAndReshapingChosenInSettingsAreUsedByTheNextScreen() {
		MainNew main = AppDriver.start();
		main.findViewById(R.id.general).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		generalPreferenceActivity settings = Robolectric.buildActivity(generalPreferenceActivity.class, open).setup().get();

		String renderTitle = settings.getString(R.string.pref_render_title);
		assertEquals(settings.getString(R.string.pref_font_title), child(settings, R.id.text_font, Ids.title).getText().toString());
		assertEquals(settings.getString(R.string.pref_font_summary), child(settings, R.id.text_font, Ids.summary).getText().toString());
		assertEquals(renderTitle, child(settings, R.id.text_type, Ids.title).getText().toString());
		assertEquals(settings.getString(R.string.pref_render_summary), child(settings, R.id.text_type, Ids.summary).getText().toString());
		assertEquals("byekan.ttf", shadowOf(child(settings, R.id.text_type, Ids.title).getTypeface()).getFontDescription().getFamilyName());

		TextView font = child(settings, R.id.text_font, Ids.button);
		assertEquals("بی یکان", font.getText().toString());
		font.performClick();
		AppDriver.idle(100);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("دست نویس", font.getText().toString());

		ToggleButton render = (ToggleButton) settings.findViewById(R.id.text_type).findViewById(Ids.toggle_button);
		assertFalse(render.isChecked());
		render.performClick();
		assertEquals("Far_DastNevis.otf", PreferenceManager.getDefaultSharedPreferences(settings).getString("font_prefs", null));

		generalPreferenceActivity again = Robolectric.buildActivity(generalPreferenceActivity.class).setup().get();
		TextView title = child(again, R.id.text_type, Ids.title);
		assertEquals("Far_DastNevis.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		String shown = title.getText().toString();
		assertEquals(renderTitle.length(), shown.length());
		for (char ch : shown.toCharArray())
			assertTrue(Integer.toHexString(ch), ch < 0x600 || ch > 0x6ff);
		assertTrue(((ToggleButton) again.findViewById(R.id.text_type).findViewById(Ids.toggle_button)).isChecked());
		assertEquals("دست نویس", child(again, R.id.text_font, Ids.button).getText().toString());
	}
}
