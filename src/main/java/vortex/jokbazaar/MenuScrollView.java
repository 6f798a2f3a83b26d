/*
 * A ScrollView subclass that holds a MenuScrollListener field and forwards its three standard
 * constructors to ScrollView.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MenuScrollView extends ScrollView {

	// Scroll Listener
	private MenuScrollListener scrollListener;

	public MenuScrollView(Context context) {
		super(context);
	}

	/**
	 * The attribute-set constructors are the ones the layout inflater calls when the view is
	 * declared in XML.
	 */
	public MenuScrollView(Context context
			, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuScrollView(Context context
			, AttributeSet attrs
			, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l
			, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (this.scrollListener != null) {
			MenuScrollListener listener = this.scrollListener;
		}
	}

}
