package vortex.jokbazaar;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the list of other products and stores the new and newer ones with their icons.
 */
public class ServiceCheck extends Service {
	// The list's address: the "products_url" preference, else the string resource.
	String listUrl;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		listUrl = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("products_url", getString(R.string.products_url));
		new ProductAnalyseTask(this).execute((Object[]) new String[] { listUrl });
		// Not restarted if the process is killed; the check waits for the next start.
		return START_NOT_STICKY;
	}

	final void analyseProducts(ArrayList<Product> products) {
		new ProductLogTask(this).execute((Object[]) new ArrayList[] { products });
	}

	final ArrayList<ProductInfo> checkProducts(ArrayList<Product> products) {
		ArrayList<ProductInfo> result = new ArrayList<ProductInfo>();
		SQLiteDatabase db = JokbazaarDatabase.getInstance(this).getWritableDatabase();
		for (Product p : products) {
			// max() over no rows still gives one row, holding NULL, so moveToFirst always succeeds
			// and NULL marks a package never stored.
			Cursor cursor = db.rawQuery("SELECT max(pversion) FROM products WHERE ppkg=?",
					new String[] { p.mPackage });
			cursor.moveToFirst();
			boolean isNew = cursor.isNull(0);
			// Stored versions 3 and 5: fetched 6 is newer, fetched 5 is neither new nor newer.
			boolean isNewer = !isNew && p.mVersion > cursor.getInt(0);
			cursor.close();
			result.add(new ProductInfo(p, isNew, isNewer));
		}
		return result;
	}

	final void processProductInfo(ProductInfo info) {
		if (info == null || !(info.isNew || info.isNewer))
			return;
		Product p = info.product;
		try {
			// Icon addresses in the list may be relative to the list's own address.
			p.mIconURL = new URL(new URL(listUrl), p.mIconURL).toString();
		} catch (Exception e) {
			// A bad address skips the product: nothing is stored or deleted.
			return;
		}
		// The older row goes only once the newer one is stored.
		if (new IconDownloader(this).saveIcon(p) && info.isNewer)
			JokbazaarDatabase.getInstance(this).getWritableDatabase().delete("products",
					"ppkg=? AND pversion<?", new String[] { p.mPackage, String.valueOf(p.mVersion) });
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
