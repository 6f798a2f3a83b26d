package vortex.ActionBarVortex;

/**
 * Offsets of the VPreferenceToggleButton attributes. They are not in declaration order. Each must
 * stay below the array's length, 5, and no two may share an entry, or a read gets another
 * attribute's value.
 */
public final class Styleables {

	/**
	 * Attribute ids passed to obtainStyledAttributes, kept in ascending order. Each offset field
	 * below indexes this array, so is_premium at 4 reads 2130772013. Reordering entries without
	 * updating the offsets reads the wrong attribute.
	 */
	public static final int[] VPreferenceToggleButton = {
		2130772009, 2130772010, 2130772011,
		2130772012, 2130772013
	};

	/**
	<p>This symbol is the offset where the {@code is_premium}
	attribute's value can be found in the {@link #VPreferenceToggleButton} array.
	*/
	public static int VPreferenceToggleButton_is_premium = 4;

	/**
	<p>This symbol is the offset where the {@code show_summary}
	attribute's value can be found in the {@link #VPreferenceToggleButton} array.
	*/
	public static int VPreferenceToggleButton_show_summary = 1;

	/**
	<p>This symbol is the offset where the {@code text_button}
	attribute's value can be found in the {@link #VPreferenceToggleButton} array.
	*/
	public static int VPreferenceToggleButton_text_button = 3;

	/**
	<p>This symbol is the offset where the {@code text_summary}
	attribute's value can be found in the {@link #VPreferenceToggleButton} array.
	*/
	public static int VPreferenceToggleButton_text_summary = 0;

	/**
	<p>This symbol is the offset where the {@code text_title}
	attribute's value can be found in the {@link #VPreferenceToggleButton} array.
	*/
	public static int VPreferenceToggleButton_text_title = 2;

}
