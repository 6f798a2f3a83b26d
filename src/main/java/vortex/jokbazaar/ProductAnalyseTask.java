/*
 * Background task that fetches a product list with ProductLoader, from the value given as its
 * first string parameter. Back on the UI thread, a non-null list is handed to the service's
 * analyseProducts. Any exception during the fetch is swallowed and gives null, which skips the
 * analysis.
 */
package vortex.jokbazaar;

import android.util.Log;

import java.util.ArrayList;

public final class ProductAnalyseTask extends BaseTask {
	final ServiceCheck service;

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchProducts((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object object) {
		ArrayList<Product> result = (ArrayList<Product>) object;

		super.onPostExecute(result);

		if (result != null) {
    		Log.v("?????????????!!!!!!!!!!!!!!!!!!!!>>>>>>>>>>>", "retrieved goto analyse");
	
			service.analyseProducts(result);
		}
	}
	
	public ProductAnalyseTask(ServiceCheck service)
	{
		this.service = service;
	}

	private static ArrayList<Product> fetchProducts(String... params) {
		ProductLoader loader = new ProductLoader();
		ArrayList<Product> result = null;

		try {
			// Only the first parameter is used; an empty parameter array makes params[0] throw,
			// and the catch turns that into null as well.
			result = loader.fetchProducts(params[0]);
		} catch (Exception e) {
		}
		return result;
	}
}
