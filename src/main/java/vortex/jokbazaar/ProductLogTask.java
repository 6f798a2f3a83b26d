/*
 * Background task that runs the service's product check on the list given as first parameter. Back
 * on the UI thread, it walks the resulting ProductInfo list in order: each entry is serialized to
 * JSON with Gson for a verbose log line, then passed to processProductInfo. A null result list
 * skips both steps.
 */
package vortex.jokbazaar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.io.StringWriter;
import java.util.ArrayList;

final class ProductLogTask extends BaseTask {
	final ServiceCheck service;

	ProductLogTask(ServiceCheck service) {
		this.service = service;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return service.checkProducts((ArrayList<Product>) params[0]);
	}

	@Override
	protected final void onPostExecute(Object object) {
		ArrayList<ProductInfo> result = (ArrayList<ProductInfo>) object;

		super.onPostExecute(result);

		if (result != null) {
			Gson serializer = new Gson();
			for(int i=0; i<result.size(); i++)
			{
				ProductInfo  p = result.get(i);

				String partjson;
				
				// A null entry is logged as the JSON literal null and still passed to
				// processProductInfo as null.
				if(p == null)
				{
					StringWriter writer = new StringWriter();
					serializer.toJson(JsonNull.INSTANCE, writer);
					partjson = writer.toString();
				}
				else
				{
					StringWriter writer = new StringWriter();
					// Serializing with the runtime class includes the fields of any subclass, not
					// only those declared in ProductInfo.
					serializer.toJson(p, p.getClass(), writer);
					partjson = writer.toString();
				}
				
	    		Log.v("?????????????!!!!!!!!!!!!!!!!!!!!>>>>>>>>>>> finish", partjson);
				
				
				service.processProductInfo(p);
			}
		}
	}
}
