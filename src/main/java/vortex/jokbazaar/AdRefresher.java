/*
 * Runnable that the list adapter posts onto a freshly inflated ad row's ad view; when run, it
 * refreshes that ad view.
 */
package vortex.jokbazaar;

import ir.adad.AdView;

final class AdRefresher implements Runnable {
    final MoodListAdapter adapter;
    final AdView adView;

	AdRefresher(MoodListAdapter adapter, AdView adView) {
		this.adapter = adapter;
		this.adView = adView;
	}
	
	@Override
    public final void run() {
     	adView.refresh();
    }
}
