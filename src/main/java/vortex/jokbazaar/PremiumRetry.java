/*
 * Holds the activity directly and restarts billing setup only when MyApp.isBazaarInstalled returns
 * true.
 */
package vortex.jokbazaar;

final class PremiumRetry implements Runnable {
	final showPremium activity;
	PremiumRetry(showPremium premiumActivity) {
		this.activity = premiumActivity;
	}

	@Override
	public final void run() {
		if (MyApp.isBazaarInstalled(activity)) {
			activity.setupBilling();
		}
	}
}
