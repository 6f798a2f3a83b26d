/*
 * Runnable that calls the premium activity's refresh method when run.
 */
package vortex.jokbazaar;

final class PremiumRefresh implements Runnable {
	final showPremium activity;

	PremiumRefresh(showPremium activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refresh();
	}
}
