package vortex.jokbazaar;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Window;

/**
 * Shows the page of the intent's address in a WebView, with the load's progress in the action bar.
 */
public class WebKitActivity extends SherlockActivity {
	WebView webView;
	final Handler handler = new Handler();
	final Runnable reloadTask = new ProgressUpdater(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android refuses window features requested later.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		webView = new WebView(this);
		setContentView(webView);
		webView.setWebViewClient(new InAppWebViewClient(this));
		webView.loadUrl(getIntent().getDataString());
		// The progress updater's first run is queued, so it starts after onCreate returns.
		handler.post(reloadTask);
	}
}
