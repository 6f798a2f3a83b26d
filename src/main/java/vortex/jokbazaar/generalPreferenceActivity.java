package vortex.jokbazaar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.Layouts;

/**
 * Settings: the font and text reshaping. Both are saved at once and read by the screens built
 * afterwards.
 */
public class generalPreferenceActivity extends DrawerActivity implements
		DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private SharedPreferences prefs;
	private TextView fontButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.main_setting);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		fontButton = (TextView) findViewById(R.id.text_font).findViewById(Ids.button);
		fontButton.setOnClickListener(this);
		showFont();

		// Any render_prefs value but "0" or empty turns reshaping on, as the DynamicTypeFace views
		// read it.
		ToggleButton render = (ToggleButton) findViewById(R.id.text_type).findViewById(Ids.toggle_button);
		String mode = prefs.getString("render_prefs", "0");
		// Read as a string: a value that is not "0" and not empty counts as on.
		render.setChecked(!mode.equals("0") && !mode.equals(""));
		render.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Runs for every view; only the font button opens the list.
		super.onClick(v);
		if (v == fontButton) {
			new AlertDialog.Builder(this).setTitle(R.string.pref_font_title)
					.setItems(R.array.font_names, this).show();
		}
	}

	/** A font picked in the list. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes font_files here and font_names in showFont, so both arrays must keep the
		// same length and order.
		prefs.edit().putString("font_prefs",
				getResources().getStringArray(R.array.font_files)[which]).commit();
		showFont();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Always stores "1" or "0", both of which the check in onCreate understands.
		prefs.edit().putString("render_prefs", checked ? "1" : "0").commit();
	}

	// The button shows the chosen font's name; an unknown file name shows the default, as
	// MyApp.loadPreferredTypeface falls back to it.
	private void showFont() {
		int i = Arrays.asList(getResources().getStringArray(R.array.font_files))
				.indexOf(prefs.getString("font_prefs", "byekan.ttf"));
		// indexOf gives -1 for an unknown file; Math.max turns that into entry 0.
		fontButton.setText(getResources().getStringArray(R.array.font_names)[Math.max(i, 0)]);
	}
}
