package vortex.jokbazaar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Fetches the list of other products and stores the new and newer ones with their icons.
 */
public class ServiceCheck extends Service {
	final void analyseProducts(ArrayList<Product> products) {
	}

	final ArrayList<ProductInfo> checkProducts(ArrayList<Product> products) {
		return null;
	}

	final void processProductInfo(ProductInfo info) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
