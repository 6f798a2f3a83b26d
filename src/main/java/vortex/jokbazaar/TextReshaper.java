package vortex.jokbazaar;

import com.ibm.icu.text.ArabicShaping;

/**
 * Turns Arabic-script letters into their joined presentation forms, for devices that draw them
 * unjoined; other text is left as it is.
 */
public final class TextReshaper {
	public static String reshape(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (Exception e) {
			return text;
		}
	}
}
