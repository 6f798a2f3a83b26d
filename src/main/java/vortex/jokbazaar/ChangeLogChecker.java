/*
 * Shows the change log once per installed version code. The version last shown is stored under the
 * change_log_showed preference, and the log appears when that key is missing or holds a lower
 * version code.
 */
package vortex.jokbazaar;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class ChangeLogChecker implements ChangeLogCallback {
	final MainNew activity;

	ChangeLogChecker(MainNew mainActivity)
	{
		activity = mainActivity;
	}
	@Override
	public final void showChangeLog()
	{
		PackageInfo pInfo = null;
		try
		{
			pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		int current_version = pInfo.versionCode;

		if (!MainNew.prefs.contains("change_log_showed"))
		{
			activity.showChangelog();
			MainNew.prefs.edit().putInt("change_log_showed", current_version).commit();
		}
		else
		{
			// Example: stored 3 and installed 4 shows the log and stores 4; stored 4 and installed
			// 4 shows nothing.
			if (MainNew.prefs.getInt("change_log_showed", 0) < current_version)
			{
				activity.showChangelog();
				MainNew.prefs.edit().putInt("change_log_showed", current_version).commit();
			}
		}
	}
}
