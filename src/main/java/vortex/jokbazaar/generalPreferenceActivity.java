package vortex.jokbazaar;

/**
 * Settings: the font and text reshaping.
 */
public class generalPreferenceActivity extends DrawerActivity {
}
