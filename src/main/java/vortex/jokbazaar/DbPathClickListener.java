/*
 * Click handler for the database location dialog. It reads which radio button is checked and sets
 * the activity's databasePath to either the app's private data directory or a folder on external
 * storage. It then saves that path under db_path in the shared preferences and closes the dialog.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

final class DbPathClickListener implements View.OnClickListener {
	final MainNew activity;
	final Dialog dialog;

	DbPathClickListener(MainNew mainActivity, Dialog dbKeysDialog)
	{
		activity = mainActivity;
		dialog = dbKeysDialog;
	}

	@Override
	public final void onClick(View v) {
		RadioGroup radios = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
		int selectedId = radios.getCheckedRadioButtonId();
		// With nothing selected the handler returns early, leaving the path unchanged and the
		// dialog open.
		if (selectedId == -1) return;
		if (selectedId == R.id.radio0)
		{
			activity.databasePath = activity.getApplicationInfo().dataDir + "/databases";
			MainNew.editor.putString("db_path", activity.databasePath);
			MainNew.editor.commit();

			Log.v("ccide", "radio0");
		}
		if (selectedId == R.id.radio1)
		{
			activity.databasePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/Android/data/vortex.jokbazaar/databases";
			MainNew.editor.putString("db_path", activity.databasePath);
			MainNew.editor.commit();
			MainNew.editor.commit();

			Log.v("ccide", "radio1");
		}
		// Logs the stored path read back from the preferences, or the fallback text if no path has
		// been saved.
		Log.v("ccide", MainNew.prefs.getString("db_path", "not found!"));
		dialog.dismiss();
	}
}
