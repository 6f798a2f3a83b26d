/*
 * Downloads a product's icon from its URL and, when any bytes arrive, stores the icon as a new row
 * of the products table together with the product's name, short info, package, version and
 * mParioty value. The ServiceCheck passed in serves as the context for opening the app database.
 * saveIcon returns true once the insert call has been made; any exception during the download or
 * the insert is logged and yields false.
 */
package vortex.jokbazaar;

import android.content.ContentValues;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

public final class IconDownloader {
	final ServiceCheck service;

	public IconDownloader(ServiceCheck service) {
		this.service = service;
	}

	@SuppressWarnings("resource")
	public final boolean saveIcon(Product p) {
		URL imageUrl;
		InputStream is;
		BufferedInputStream bis;
		ByteArrayBuffer baf;
		int current;
		boolean result = false;

		{
    		Log.v("?????????????!!!!!!!!!!!!!!!!!!!!>>>>>>>>>>>", "updating->goto loop->p is new->downloading->"+p.mIconURL);
			try {
				imageUrl = new URL(p.mIconURL);
				is = imageUrl.openConnection().getInputStream();
				bis = new BufferedInputStream(is);
				baf = new ByteArrayBuffer(5000);
				// Reads one byte at a time until end of stream (-1); the buffer starts at 5000
				// bytes and grows as bytes are appended.
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
				is.close();

				// An empty response writes no row and leaves the result false.
				if (!baf.isEmpty()) {
					byte[] img = baf.toByteArray();

					ContentValues cv = new ContentValues();

					cv.put("pname",
							p.mName);

					cv.put("psinfo",
							p.mShortInfo);

					cv.put("ppkg",
							p.mPackage);

					cv.put("pversion",
							p.mVersion);

					cv.put("picon", img);

					cv.put("pparioty",
							p.mParioty);

					JokbazaarDatabase.getInstance(service).getWritableDatabase()
							.insert("products", null, cv);

					result = true;
				} else
					Log.v("?????????????!!!!!!!!!!!!!!!!!!!!>>>>>>>>>>>", "updating->goto loop->p is new->downloading->image stream was null");
			} catch (Exception e) {
				Log.e("IconDownloader", "icon of " + p.mPackage + " not saved from " + p.mIconURL, e);
			}

		}

		return result;
	}
}
