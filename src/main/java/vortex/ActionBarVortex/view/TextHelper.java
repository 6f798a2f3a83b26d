/*
 * True only for a non-null sequence with at least one character.
 */
package vortex.ActionBarVortex.view;

final class TextHelper {
	static boolean hasText(CharSequence text) {
		return text != null && text.length() > 0;
	}
}
