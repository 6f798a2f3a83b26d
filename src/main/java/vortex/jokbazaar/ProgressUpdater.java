/*
 * Polls the web view's page progress and shows it on the activity's progress bar, reposting
 * activity.reloadTask every 50 ms while the page is below 100.
 */
package vortex.jokbazaar;

final class ProgressUpdater implements Runnable {
	final WebKitActivity activity;
	
	ProgressUpdater(WebKitActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		int progress = activity.webView.getProgress();
		// Page progress runs from 0 to 100, and the window progress range runs to 10000, so 45
		// becomes 4500.
		activity.setSupportProgress(progress*100);
		if(progress < 100) activity.handler.postDelayed(activity.reloadTask, 50);
	}
}
