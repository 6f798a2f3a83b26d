/*
 * About screen built on DrawerActivity: it shows the app version and opens two external-profile
 * intents built by MyApp. The version text is a fixed prefix followed by the versionName that
 * PackageManager reports for this package. If starting an intent throws, a popup message is shown
 * instead, and the preferred typeface is written into the shared info style.
 */
package vortex.jokbazaar;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lib.android.widget.popup.notice.PopupConfigBuilder;
import lib.android.widget.popup.notice.PopupStyle;

public class aboutUs extends DrawerActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		findViewById(R.id.btnFb).setOnClickListener(this);
		findViewById(R.id.btnInstagram).setOnClickListener(this);
		
		PackageInfo pi = null;
		try {
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = pi.versionName;
		String versionText = "نسخه ";
		versionText += versionName;
		((TextView) findViewById(R.id.tvVersionName)).setText(versionText);
	}

	@Override
	public void onClick(View v) {
		// DrawerActivity's handler runs first for every click, including these two buttons.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btnFb:
			try {
				startActivity(MyApp.facebookIntent(aboutUs.this));
			} catch (Exception e) {
				PopupStyle cfg = PopupStyle.INFO;
				cfg.font = MyApp.loadPreferredTypeface(this);
				// The popup duration here is six seconds, against three after an upgrade.
				new PopupConfigBuilder().setDuration(6000).build();
				MyApp.showMessageDialog(aboutUs.this,
						"راه اندازی موفق بود!", cfg);
			}
			break;
		case R.id.btnInstagram:
			try {
				startActivity(MyApp.instagramIntent(aboutUs.this));
			} catch (Exception e) {
				PopupStyle cfg = PopupStyle.INFO;
				cfg.font = MyApp.loadPreferredTypeface(this);
				new PopupConfigBuilder().setDuration(6000).build();
				MyApp.showMessageDialog(aboutUs.this,
						"راه اندازی موفق بود!", cfg);
			}
			break;
		default:
			break;
		}
	}
}
