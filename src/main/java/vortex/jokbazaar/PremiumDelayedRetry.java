/*
 * Delayed retry posted after a failed billing setup; it calls setupBilling on the listener's
 * activity only when MyApp.isBazaarInstalled returns true, and otherwise does nothing.
 */
package vortex.jokbazaar;

final class PremiumDelayedRetry implements Runnable {
	final PremiumCallbackListener parent;

	PremiumDelayedRetry(PremiumCallbackListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (MyApp.isBazaarInstalled(parent.activity))
			parent.activity.setupBilling();
	}
}
