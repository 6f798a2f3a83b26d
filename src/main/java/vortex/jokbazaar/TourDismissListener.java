/*
 * Starts the menu tour on the first dialog dismissal only, gated by the tourShowedOnce flag. The
 * showcase is posted with a 500 ms delay on a new handler. The flag is saved immediately, so later
 * dismissals skip the tour.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;
import android.os.Handler;

final class TourDismissListener implements DialogInterface.OnDismissListener {
	final MainNew activity;

	TourDismissListener(MainNew mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		if (!MainNew.prefs.getBoolean("tourShowedOnce", false))
		{
			ShowcaseHelper helper = new ShowcaseHelper(activity);
			new Handler().postDelayed(new MenuShowcaseRunnable(helper), 500);
			MainNew.editor.putBoolean("tourShowedOnce", true).commit();
		}
		MainNew.prefs.getBoolean("isSVShowed", false);
	}
}
