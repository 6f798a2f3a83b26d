/*
 * Lazily created singleton around an asset-shipped SQLite database named "jokbazaar" at version 2.
 * The database lives in a directory read from preferences, with a default under external storage.
 * On upgrade it shows a non-cancelable dialog, lets the helper upgrade, and dismisses the dialog a
 * second later, which triggers a completion message.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;

public final class JokbazaarDatabase extends SQLiteAssetHelper {
	static public JokbazaarDatabase instance = null;

	final Context context;

	static public JokbazaarDatabase getInstance(Context context) {
		// The first caller's context is kept for the dialogs; later callers get the same instance
		// whatever context they pass.
		if (instance == null)
			instance = new JokbazaarDatabase(context.getApplicationContext(),
					context);
		return instance;
	}

	private JokbazaarDatabase(Context applicationContext, Context context) {
		super(applicationContext, "jokbazaar", databasePath(applicationContext), null, 2);
		this.context = context;
	}

	private static String databasePath(Context context) {
		String dbPath = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(
						"db_path",
						Environment.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/Android/data/vortex.jokbazaar/databases");
		// Creates the directory when it is missing so the helper can open the file there.
		new File(dbPath).mkdirs();
		return dbPath;
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		final Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;

		dialog.setContentView(R.layout.dialog_show_upgrade_progress);
		dialog.setCancelable(false);
		// If show throws, the upgrade still runs and the completion message is posted directly
		// instead of through the dismiss listener.
		try {
			dialog.show();
		} catch (Exception e) {
			super.onUpgrade(db, oldVersion, newVersion);
			new Handler().postDelayed(new UpgradeDoneNotifier(this), 1000);
			return;
		}

		dialog.setOnDismissListener(new UpgradeDismissListener(this));

		super.onUpgrade(db, oldVersion, newVersion);
		// new Handler() binds to the calling thread's Looper, so this thread must have one.
		new Handler().postDelayed(new DialogDismisser(this, dialog), 1000);
	}
}
