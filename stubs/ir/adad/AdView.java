/*
 * Stand-in for the Adad ad service's banner (an ad service is not rebuilt): an empty strip where
 * the ad would show; refresh() fetches nothing.
 */
package ir.adad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void refresh() {
	}
}
