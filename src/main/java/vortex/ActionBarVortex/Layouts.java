package vortex.ActionBarVortex;

/**
 * Like Ids, these are mutable statics whose values must equal the generated layout ids for the
 * same names.
 */
public final class Layouts {
	/**
	 * Each value must equal the generated layout id of the same name, or the wrong layout is
	 * inflated.
	 */
	public static int ad_settings = 2130903062;
	public static int main_setting = 2130903091;
	public static int sd_preference_button = 2130903105;
	public static int sd_preference_more = 2130903106;
	public static int sd_preference_select_image = 2130903107;
	public static int sd_preference_toggle_button = 2130903108;
}
