/*
 * Stand-in for JazzyListView (the library is not served): a plain ListView without the scroll
 * effects; a() is where the library set its effect up.
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JazzyListView extends ListView {
	public JazzyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a() {
	}
}
