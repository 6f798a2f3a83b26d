/*
 * A preference row with a title, summary, button, image and premium badge, inflated from
 * sd_preference_select_image. It reads its texts and an enabled flag from the shared
 * VPreferenceToggleButton styleable. The enabled flag then sets which parts are usable and
 * visible. The shorter constructors pass null attributes and a default style of 0 to the
 * three-argument one.
 */
package vortex.ActionBarVortex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.Layouts;
import vortex.ActionBarVortex.Styleables;
import vortex.jokbazaar.DynamicTypeFaceTextView;

public class VPreferenceSelectImage extends RelativeLayout {

	private DynamicTypeFaceTextView title;
	private DynamicTypeFaceTextView summary;
	private TextView buttonView;
	private ImageView imageView;
	private ImageView premiumIcon;

	/* XML BASED Variables */
	private String titleText;
	private boolean showSummary;
	private boolean enabled;
	private String summaryText;
	private String buttonText;
	private View rootView;

	public VPreferenceSelectImage(Context context) {
		this(context, null);
	}

	public VPreferenceSelectImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VPreferenceSelectImage(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		// inflate with attachToRoot true returns this layout, so the view lookups below search its
		// new children.
		rootView = LayoutInflater.from(context).inflate(
				Layouts.sd_preference_select_image, this, true);

		title = (DynamicTypeFaceTextView) rootView.findViewById(Ids.title);
		summary = (DynamicTypeFaceTextView) rootView.findViewById(Ids.summary);
		buttonView = (TextView) rootView.findViewById(Ids.button);
		imageView = (ImageView) rootView.findViewById(Ids.image);
		premiumIcon = (ImageView) rootView.findViewById(Ids.premium);

		/**************************************************************
		 * Load vairbales from XML attributes and assign their values.
		 **************************************************************/
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleables.VPreferenceToggleButton, defaultStyle, 0);
		// The shared styleable's is_premium attribute is read as enabled.
		this.titleText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_title);
		this.showSummary = typedArray
				.getBoolean(
						Styleables.VPreferenceToggleButton_show_summary,
						true);
		// A missing is_premium attribute gives true, so a row that does not set it starts in the
		// enabled state.
		this.enabled = typedArray
				.getBoolean(
						Styleables.VPreferenceToggleButton_is_premium,
						true);
		this.summaryText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_summary);
		this.buttonText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_button);
				
		title.setText(this.titleText);
		// The text is set here, but the enabled branch below still hides the summary.
		if (showSummary) summary.setText(this.summaryText);
		buttonView.setText(this.buttonText);
		
		typedArray.recycle();
		
		// When disabled, the button and title are greyed out, and the premium badge and summary
		// become visible.
		if (!enabled)
		{
			buttonView.setEnabled(false);
			premiumIcon.setVisibility(View.VISIBLE);
			title.setEnabled(false);
			if (!summary.equals(null))
			{
				summary.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			buttonView.setEnabled(true);
			premiumIcon.setVisibility(View.GONE);
			// INVISIBLE keeps the summary's space in the layout, unlike the badge, which uses GONE
			// and frees its space.
			summary.setVisibility(View.INVISIBLE);
			title.setEnabled(true);
		}
	}
}
