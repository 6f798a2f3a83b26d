/*
 * Downloads a JSON array of products with an HTTP GET and parses it with Gson into a list of
 * Product. The response body stream is held in the stream field between the request step and the
 * parsing step. Request errors are only printed, and if no reader can be built the method returns
 * null.
 */
package vortex.jokbazaar;

import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ProductLoader {
	InputStream stream = null;
	static String sampleJson = "[\n{\n'mName':\"ezio\",\n'mShortInfo':\"fucker\",\n'mVersion':3,\n'mNewEvent':\"vdsvdsvb\",\n'mPackage':\"f.uck\",\n'mIconURL':\"http://s.cafebazaar.ir/1/images/basket.png\"\n}\n]";
	
	public final ArrayList<Product> fetchProducts(String url)
	{
		Gson gson = new Gson();
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url);
			HttpResponse resp = httpClient.execute(httpGet);
			HttpEntity ent = resp.getEntity();
			stream = ent.getContent();
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		BufferedReader buf = null;
		try {
			// The body is read as UTF-8. Any exception here, including the one a null stream
			// causes, is logged and leaves buf null, so the method returns null.
			buf = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}
		if(buf != null)
		{
			// The token's type keeps Product as the element type, so each array element is built
			// as a Product.
			return gson.fromJson(buf, new ProductListToken(this).getType());
		}
		else
			return null;
	}
}
