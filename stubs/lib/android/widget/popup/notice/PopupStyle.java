/*
 * Stand-in for the popup notice library's style (the library is not served): a small holder of
 * the font and colours a notice is shown in. Showing the notice is MyApp's own job.
 */
package lib.android.widget.popup.notice;

import android.graphics.Typeface;

public final class PopupStyle {
	public static final PopupStyle ALERT = new PopupStyle(0xFFC62828);
	public static final PopupStyle CONFIRM = new PopupStyle(0xFF2E7D32);
	public static final PopupStyle INFO = new PopupStyle(0xFF1565C0);

	public Typeface font;
	public final int backgroundColor;
	public final int textColor = 0xFFFFFFFF;

	PopupStyle(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
}
