package vortex.ActionBarVortex.view;

/**
 * Told the text after each change.
 */
public interface TextChangeCallback {
	/**
	 * Gets the field's whole text, possibly empty, after every edit.
	 */
	void onTextChanged(String text);
}
