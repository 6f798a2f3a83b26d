/*
 * A preference row with a title, a summary and a toggle button, inflated from
 * sd_preference_toggle_button. Its title and summary texts come from the VPreferenceToggleButton
 * styleable. The shorter constructors pass null attributes and a default style of 0 to the
 * three-argument constructor, which does all the setup.
 */
package vortex.ActionBarVortex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.Layouts;
import vortex.ActionBarVortex.Styleables;
import vortex.jokbazaar.DynamicTypeFaceTextView;

public class VPreferenceToggleButton extends RelativeLayout {

	/**
	 * Holds the toggle found by the layout's toggle_button id.
	 */
	private ToggleButton toggleButton;
	
	/* XML BASED Variables */
	private String titleText;
	private boolean showSummary;
	private String summaryText;

	public VPreferenceToggleButton(Context context) {
		this(context, null);
	}

	public VPreferenceToggleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VPreferenceToggleButton(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		// With attachToRoot true, the returned view is this layout, so the lookups below search
		// the inflated children.
		View mainView = LayoutInflater.from(context).inflate(
				Layouts.sd_preference_toggle_button, this, true);

		DynamicTypeFaceTextView title = (DynamicTypeFaceTextView) mainView.findViewById(Ids.title);
		DynamicTypeFaceTextView summary = (DynamicTypeFaceTextView) mainView.findViewById(Ids.summary);
		toggleButton = (ToggleButton) mainView.findViewById(Ids.toggle_button);

		/**************************************************************
		 * Load vairbales from XML attributes and assign their values.
		 **************************************************************/
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleables.VPreferenceToggleButton, defaultStyle, 0);
		// The show-summary flag is true by default.
		this.titleText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_title);
		this.showSummary = typedArray
				.getBoolean(
						Styleables.VPreferenceToggleButton_show_summary,
						true);
		this.summaryText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_summary);
				
		// When text_title is absent, getString returns null, and TextView shows null as empty
		// text.
		title.setText(this.titleText);
		// If show_summary is false, the summary view keeps its layout text.
		if(showSummary)
		summary.setText(this.summaryText);
		
		// Recycled only after every value has been copied into a field.
		typedArray.recycle();
	}
}
