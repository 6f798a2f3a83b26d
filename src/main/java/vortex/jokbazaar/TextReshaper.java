package vortex.jokbazaar;

import com.ibm.icu.text.ArabicShaping;

/**
 * Turns Arabic-script letters into their joined presentation forms, for devices that draw them
 * unjoined; other text is left as it is.
 */
public final class TextReshaper {
	// ICU shapes only the Arabic letters: each Persian one goes in as an Arabic letter that joins
	// alike (پ as ب, ی as ي, ...), and the form ICU gives that letter carries over to its own forms.
	private static final String PERSIAN = "\u067E\u0686\u0698\u06A9\u06AF\u06CC";
	private static final String STAND_IN = "\u0628\u062C\u0632\u0643\u0643\u064A";
	/**
	 * Same order as STAND_IN and PERSIAN; both tables hold the isolated forms.
	 */
	private static final char[] STAND_IN_FORMS = { 0xFE8F, 0xFE9D, 0xFEAF, 0xFED9, 0xFED9, 0xFEF1 };
	/**
	 * If ICU gives ب its final form 0xFE90 (isolated + 1), پ gets 0xFB56 + 1 = 0xFB57.
	 */
	private static final char[] PERSIAN_FORMS = { 0xFB56, 0xFB7A, 0xFB8A, 0xFB8E, 0xFB92, 0xFBFC };

	public static String reshape(String text) {
		try {
			char[] in = text.toCharArray();
			for (int i = 0; i < in.length; i++) {
				int k = PERSIAN.indexOf(in[i]);
				if (k >= 0)
					in[i] = STAND_IN.charAt(k);
			}
			// Fixed length keeps each letter at its place: a lam-alef leaves a space where its
			// alef was, dropped below.
			String shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE
					| ArabicShaping.LENGTH_FIXED_SPACES_NEAR).shape(new String(in));
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < shaped.length(); i++) {
				char c = shaped.charAt(i);
				// Indexing the input here works only because fixed length keeps shaped and text
				// equal in length.
				int k = PERSIAN.indexOf(text.charAt(i));
				if (k >= 0)
					out.append((char) (PERSIAN_FORMS[k] + c - STAND_IN_FORMS[k]));
				else if (c != ' ' || text.charAt(i) == ' ')
					out.append(c);
			}
			return out.toString();
		} catch (Exception e) {
			// Any failure gives the text back unshaped.
			return text;
		}
	}
}
