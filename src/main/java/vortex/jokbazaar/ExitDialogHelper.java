package vortex.jokbazaar;

/**
 * Made for each exit dialog; holds the activity that shows it.
 */
final class ExitDialogHelper {
	final MainNew activity;

	/**
	 * The activity stays referenced for as long as this helper lives.
	 */
	ExitDialogHelper(MainNew mainActivity) {
		activity = mainActivity;
	}
}
