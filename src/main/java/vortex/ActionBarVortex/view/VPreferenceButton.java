/*
 * A preference row that inflates sd_preference_button into itself and fills its title, summary and
 * button texts from XML attributes of the VPreferenceToggleButton styleable. The shorter
 * constructors pass null attributes and a default style of 0 to the three-argument one, where all
 * the work happens.
 */
package vortex.ActionBarVortex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.Layouts;
import vortex.ActionBarVortex.Styleables;
import vortex.jokbazaar.DynamicTypeFaceTextView;

public class VPreferenceButton extends RelativeLayout {

	/**
	 * Kept from the inflated layout. The other text views are local to the constructor.
	 */
	private TextView buttonView;
	
	/* XML BASED Variables */
	private String titleText;
	private boolean showSummary;
	private String summaryText;
	private String buttonText;

	public VPreferenceButton(Context context) {
		this(context, null);
	}

	public VPreferenceButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VPreferenceButton(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		// With attachToRoot set to true, inflate returns this layout itself, so the findViewById
		// calls below search the inflated children.
		View mainView = LayoutInflater.from(context).inflate(
				Layouts.sd_preference_button, this, true);

		DynamicTypeFaceTextView title = (DynamicTypeFaceTextView) mainView.findViewById(Ids.title);
		DynamicTypeFaceTextView summary = (DynamicTypeFaceTextView) mainView.findViewById(Ids.summary);
		buttonView = (TextView) mainView.findViewById(Ids.button);

		/**************************************************************
		 * Load vairbales from XML attributes and assign their values.
		 **************************************************************/
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleables.VPreferenceToggleButton, defaultStyle, 0);
		this.titleText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_title);
		// A missing show_summary attribute counts as true.
		this.showSummary = typedArray
				.getBoolean(
						Styleables.VPreferenceToggleButton_show_summary,
						true);
		this.summaryText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_summary);
		this.buttonText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_button);
				
		title.setText(this.titleText);
		// When showSummary is false, the summary view keeps whatever text the layout gave it.
		if(showSummary)
		summary.setText(this.summaryText);
		buttonView.setText(this.buttonText);
		
		// All values are copied out above, because the TypedArray must not be used after recycle.
		typedArray.recycle();
	}

}
