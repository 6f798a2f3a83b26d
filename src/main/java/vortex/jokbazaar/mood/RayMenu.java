/*
 * Builds its mood buttons in the constructor and tags each with its mood number. A tap reads the
 * tag, marks that button through setMood, then passes this menu and the mood to the listener if
 * one is set.
 */
package vortex.jokbazaar.mood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vortex.jokbazaar.R;
import vortex.jokbazaar.listener.MoodChangeListener;

/**
 * A message row's mood chooser: one button for each of the moods 1 to 4, the row's mood marked.
 * A press reports the mood through the listener.
 */
public final class RayMenu extends LinearLayout implements View.OnClickListener {
	static final int[] moodNames = { R.string.mood1, R.string.mood2, R.string.mood3, R.string.mood4 };
	private MoodChangeListener listener;

	public RayMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Mood 1 lands at child index 0, so child i stands for mood i + 1, which setMood relies
		// on.
		for (int mood = 1; mood <= moodNames.length; mood++) {
			TextView button = new TextView(context);
			button.setText(moodNames[mood - 1]);
			button.setTextColor(context.getResources().getColor(R.color.text_dark));
			button.setBackgroundDrawable(MoodDrawables.getMoodDrawable(context, mood));
			button.setPadding(16, 8, 16, 8);
			button.setTag(mood);
			button.setOnClickListener(this);
			addView(button);
		}
	}

	public void setMood(int mood) {
		for (int i = 0; i < getChildCount(); i++) {
			View button = getChildAt(i);
			// A mood outside 1 to 4, such as 0 for unrated, marks no button and dims all of them.
			button.setSelected(i + 1 == mood);
			button.setAlpha(i + 1 == mood ? 1f : 0.4f);
		}
	}

	public void setClickListener(MoodChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View button) {
		int mood = (Integer) button.getTag();
		setMood(mood);
		if (listener != null)
			listener.updateMood(this, mood);
	}
}
