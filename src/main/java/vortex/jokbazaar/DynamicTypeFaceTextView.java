/*
 * Text view that applies the app's preferred typeface when constructed and reads the
 * "render_prefs" setting once, then reshapes plain text through TextReshaper whenever that setting
 * is neither "0" nor empty.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

public class DynamicTypeFaceTextView extends TextView {

	/**
	 * Read once per view, so later preference changes affect only views created afterwards.
	 */
	private String renderMode;

	public DynamicTypeFaceTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		applyPreferences(context);
	}

	@SuppressWarnings("deprecation")
	private void applyPreferences(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);

		Typeface preferredTypeface = MyApp
				.loadPreferredTypeface(context);
		setTypeface(preferredTypeface);
		// Defaults to "0" when unset, which turns reshaping off.
		renderMode = sp.getString("render_prefs", "0");
	}

	public DynamicTypeFaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyPreferences(context);
	}

	public DynamicTypeFaceTextView(Context context) {
		super(context);
		applyPreferences(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Any text other than a SpannableStringBuilder is reshaped from its characters.
		if (!(text instanceof SpannableStringBuilder) && renderMode != null
				&& !renderMode.equals("0") && !renderMode.equals("")
				&& text != null)
			text = TextReshaper.reshape(text.toString());
		// The possibly reshaped text keeps the caller's buffer type.
		super.setText(text, type);
	}

}
