package vortex.jokbazaar.mood;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import vortex.jokbazaar.R;

/**
 * Colours of the moods 0 (unrated) to 4, and their columns in mood_stat.
 */
public final class MoodDrawables {
	static final int[] moodColors = { R.color.mood0, R.color.mood1, R.color.mood2, R.color.mood3,
			R.color.mood4 };

	/**
	 * A message row's background.
	 */
	public static Drawable getMoodDrawable(Context context, int mood) {
		// mood must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
		return new ColorDrawable(context.getResources().getColor(moodColors[mood]));
	}

	/**
	 * A category row's background: its main mood's colour, lighter.
	 */
	public static Drawable getBackground(Context context, int mood) {
		Drawable background = getMoodDrawable(context, mood);
		// About half opaque (128 of 255); a new drawable each call, so other rows keep full
		// colour.
		background.setAlpha(128);
		return background;
	}

	public static String getMoodColumn(int mood) {
		// Mood 2 gives column "c2".
		return "c" + mood;
	}
}
