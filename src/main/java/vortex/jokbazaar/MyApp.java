package vortex.jokbazaar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import lib.android.widget.popup.notice.PopupStyle;

/**
 * Helpers shared by the screens: fonts, the stored licence flag's encoding, popup notices, assets
 * and the Bazaar store.
 */
public final class MyApp {
	/**
	 * The package isBazaarInstalled looks up.
	 */
	static final String bazaarPackage = "com.farsitel.bazaar";

	/**
	 * The asset font named by "font_prefs", falling back to byekan.ttf when it cannot be loaded.
	 */
	public static Typeface loadPreferredTypeface(Context context) {
		String font = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("font_prefs", "byekan.ttf");
		try {
			return Typeface.createFromAsset(context.getAssets(), font);
		} catch (Exception e) {
			// If byekan.ttf itself cannot be loaded, this second call throws out of the method.
			return Typeface.createFromAsset(context.getAssets(), "byekan.ttf");
		}
	}

	/**
	 * The text's UTF-8 bytes xor the key's bytes (the key repeats), then base64.
	 */
	public static String xorEncodeBase64(String text, String key) {
		return Base64.encodeToString(xor(text.getBytes(), key), Base64.NO_WRAP);
	}

	/**
	 * Undoes xorEncodeBase64; throws when the input is not base64.
	 */
	public static String xorDecodeBase64(String encoded, String key) {
		return new String(xor(Base64.decode(encoded, Base64.NO_WRAP), key));
	}

	/**
	 * Like xorDecodeBase64, but gives "" for input that does not decode.
	 */
	public static String xorDecodeBase64Quiet(String encoded, String key) {
		try {
			return xorDecodeBase64(encoded, key);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Xoring twice with the same key gives the data back, so one routine serves both encoding and
	 * decoding.
	 */
	private static byte[] xor(byte[] data, String key) {
		byte[] keyBytes = key.getBytes();
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
		return out;
	}

	/**
	 * A short notice in the style's font and colours.
	 */
	public static void showMessageDialog(Activity activity, String message, PopupStyle style) {
		Toast toast = new Toast(activity);
		toast.setView(noticeView(activity, message, style));
		toast.setDuration(Toast.LENGTH_LONG);
		// Shown at the top, stretched across the full width.
		toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
		toast.show();
	}

	/**
	 * A notice with a progress wheel that stays until the caller dismisses it.
	 */
	public static Dialog createProgressDialog(Activity activity, String message, PopupStyle style) {
		Dialog dialog = new Dialog(activity, R.style.VORTEX_Theme_Translucent_NoTitleBar);
		LinearLayout layout = noticeView(activity, message, style);
		// Index 0 puts the wheel before the message text.
		layout.addView(new ProgressBar(activity), 0);
		dialog.setContentView(layout);
		// Back cannot close it; only the caller's dismiss() does.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	private static LinearLayout noticeView(Activity activity, String message, PopupStyle style) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setBackgroundColor(style.backgroundColor);
		layout.setGravity(Gravity.CENTER);
		TextView text = new TextView(activity);
		text.setText(message);
		text.setTextColor(style.textColor);
		if (style.font != null)
			text.setTypeface(style.font);
		layout.addView(text);
		return layout;
	}

	/**
	 * The whole asset as UTF-8 text, or "" when it cannot be opened or read.
	 */
	public static String readAssetText(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The icon of the category with this id (drawable ref_<id>), or the launcher icon when it has
	 * none.
	 */
	public static Drawable loadReferenceDrawable(Context context, String id) {
		// getIdentifier gives 0 when no drawable has that name, which selects the launcher icon.
		int icon = context.getResources().getIdentifier("ref_" + id, "drawable",
				context.getPackageName());
		return context.getResources().getDrawable(icon == 0 ? R.drawable.ic_launcher : icon);
	}

	public static Intent facebookIntent(Context context) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.facebook_page)));
	}

	public static Intent instagramIntent(Context context) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.instagram_page)));
	}

	public static boolean isBazaarInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(bazaarPackage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Starts the Bazaar intent, or tells the user that Bazaar is needed.
	 */
	public static void launchOrPromptBazaar(Activity activity, Intent intent) {
		if (isBazaarInstalled(activity)) {
			activity.startActivity(intent);
		} else {
			PopupStyle style = PopupStyle.ALERT;
			// ALERT is a shared static style, so this font stays set for every later user of
			// ALERT.
			style.font = loadPreferredTypeface(activity);
			showMessageDialog(activity, activity.getString(R.string.bazaar_needed), style);
		}
	}
}
