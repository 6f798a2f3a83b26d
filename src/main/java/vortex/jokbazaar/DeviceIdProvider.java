/*
 * Provides a per-install identifier that is cached in a static field and stored in the default
 * shared preferences under "DeviceID". When the stored value is the "0" default, a new id is
 * generated. A random 12-character string drawn from digits and lowercase letters is hashed with
 * SHA-1, and the hex result is saved.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

final public class DeviceIdProvider {
	static private String deviceId = null;

	final static public String getDeviceId(Context context) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Preferences are read only while the static cache is empty, so at most once per process
		// once an id exists.
		if (deviceId == null)
			deviceId = pref.getString("DeviceID", "0");
		if (deviceId.equals("0")) {
		    char[] mTable = "0123456789qwertyuiopasdfghjklzxcvbnm".toCharArray();
			Random r = new Random();
			StringBuilder id = new StringBuilder();
			for (int i = 0; i < 12; i++) {
				id.append(mTable[r.nextInt(mTable.length)]);
			}
			// A 20-byte SHA-1 digest becomes 40 uppercase hex characters.
			deviceId = sha1(id.toString());
			if (deviceId != null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("DeviceID", deviceId).commit();
			}
		}

		return deviceId;
	}

	private static String sha1(String s) {
		byte[] messageDigest = null;
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		try {
			messageDigest = digest.digest(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		StringBuilder hexString = new StringBuilder();
		// "%02X" pads each byte to two digits, so byte 0x0A becomes "0A".
		for (byte aMessageDigest : messageDigest)
			hexString.append(String.format("%02X", aMessageDigest));
		return hexString.toString();
	}
}
