/*
 * Stand-in for ShowcaseView (the library is not served): a plain overlay over the activity that
 * shows the title and text over the showcased view; a tap removes it.
 */
package com.github.espiandev.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowcaseView extends LinearLayout implements View.OnClickListener {
	public ShowcaseView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(0xCC000000);
		setOnClickListener(this);
	}

	public static ShowcaseView a(View target, Activity activity, String title, String text, l config) {
		ShowcaseView view = new ShowcaseView(activity);
		for (String line : new String[] { title, text }) {
			TextView textView = new TextView(activity);
			textView.setText(line);
			textView.setTextColor(0xFFFFFFFF);
			view.addView(textView);
		}
		((ViewGroup) activity.getWindow().getDecorView()).addView(view);
		return view;
	}

	public void a() {
	}

	public void b() {
	}

	@Override
	public void onClick(View v) {
		((ViewGroup) getParent()).removeView(this);
	}
}
