/*
 * A clickable preference row that inflates sd_preference_more into itself and sets its title and
 * summary texts from XML attributes. It has no button. The shorter constructors pass null
 * attributes and a default style of 0 to the three-argument one.
 */
package vortex.ActionBarVortex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import vortex.ActionBarVortex.Ids;
import vortex.ActionBarVortex.Layouts;
import vortex.ActionBarVortex.Styleables;
import vortex.jokbazaar.DynamicTypeFaceTextView;

public class VPreferenceMore extends RelativeLayout {

	/* XML BASED Variables */
	private String titleText;
	private boolean showSummary;
	private String summaryText;
	/**
	 * Since inflate is called with attachToRoot true, this holds the returned root, which is this
	 * layout rather than a separate child view.
	 */
	private View moreView;

	public VPreferenceMore(Context context) {
		this(context, null);
	}

	public VPreferenceMore(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VPreferenceMore(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		// Makes the whole row take clicks and pressed state.
		this.setClickable(true);
		moreView = LayoutInflater.from(context).inflate(
				Layouts.sd_preference_more, this, true);

		DynamicTypeFaceTextView title = (DynamicTypeFaceTextView) moreView.findViewById(Ids.title);
		DynamicTypeFaceTextView summary = (DynamicTypeFaceTextView) moreView.findViewById(Ids.summary);

		/**************************************************************
		 * Load vairbales from XML attributes and assign their values.
		 **************************************************************/
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleables.VPreferenceToggleButton, defaultStyle, 0);
		// This shares the VPreferenceToggleButton styleable.
		this.titleText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_title);
		// Defaults to true, so the summary text is applied unless the XML turns it off.
		this.showSummary = typedArray
				.getBoolean(
						Styleables.VPreferenceToggleButton_show_summary,
						true);
		this.summaryText = typedArray
				.getString(Styleables.VPreferenceToggleButton_text_summary);
				
		title.setText(this.titleText);
		// When this is false, the summary view keeps the text from the layout.
		if(showSummary)
		summary.setText(this.summaryText);
		
		// The values were read into fields first, because the TypedArray cannot be used after it
		// is recycled.
		typedArray.recycle();
	}

}
