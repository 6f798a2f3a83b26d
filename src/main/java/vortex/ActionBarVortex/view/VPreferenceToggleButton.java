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

/**
 * Preference row with a title, an optional summary and a ToggleButton, filled from XML attributes.
 */
public class VPreferenceToggleButton extends RelativeLayout {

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
		View mainView = LayoutInflater.from(context).inflate(
				Layouts.sd_preference_toggle_button, this, true);

		// This LayoutParams object is built but never applied to any view.
		LayoutParams testParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		DynamicTypeFaceTextView title = (DynamicTypeFaceTextView) mainView.findViewById(Ids.title);
		DynamicTypeFaceTextView summary = (DynamicTypeFaceTextView) mainView.findViewById(Ids.summary);
		toggleButton = (ToggleButton) mainView.findViewById(Ids.toggle_button);

		/**************************************************************
		 * Load vairbales from XML attributes and assign their values.
		 **************************************************************/
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleables.VPreferenceToggleButton, defaultStyle, 0);
		// Index 2 is the title, 1 the show-summary flag (true by default) and 0 the summary,
		// within the VPreferenceToggleButton styleable.
		this.titleText = typedArray
				.getString(2);
		this.showSummary = typedArray
				.getBoolean(
						1,
						true);
		this.summaryText = typedArray
				.getString(0);
				
		title.setText(this.titleText);
		// When the flag is false the summary keeps the layout's default text.
		if(showSummary)
		summary.setText(this.summaryText);
		
		// The TypedArray is recycled only after every value has been read.
		typedArray.recycle();
	}
}
