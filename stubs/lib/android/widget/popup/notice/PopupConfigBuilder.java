/*
 * Stand-in for the popup notice library's config builder (the library is not served): it only
 * holds the duration; build() hands the finished config back.
 */
package lib.android.widget.popup.notice;

public final class PopupConfigBuilder {
	public int duration;

	public PopupConfigBuilder setDuration(int milliseconds) {
		duration = milliseconds;
		return this;
	}

	public PopupConfigBuilder build() {
		return this;
	}
}
