package vortex.jokbazaar.listener;

import android.view.View;

/**
 * Told the mood a user picked on a message row's mood chooser.
 */
public interface MoodChangeListener {
	/**
	 * v is the RayMenu itself, not the pressed button; newState is 1 to 4.
	 */
	void updateMood(View v, int newState);
}
