/*
 * Keeps link navigation inside the activity's web view: each requested URL is loaded into the same
 * view, and returning true stops the system from handling it elsewhere.
 */
package vortex.jokbazaar;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InAppWebViewClient extends WebViewClient {
	final WebKitActivity activity;
	
	InAppWebViewClient(WebKitActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);

		return true;
	}
}
