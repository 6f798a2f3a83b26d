/*
 * Stand-in for the popup notice library's style builder (the library is not served).
 */
package lib.android.widget.popup.notice;

public final class PopupStyleBuilder {
	private int backgroundColor = PopupStyle.INFO.backgroundColor;

	public PopupStyleBuilder setBackgroundColor(int color) {
		backgroundColor = color;
		return this;
	}

	public PopupStyle build() {
		return new PopupStyle(backgroundColor);
	}
}
