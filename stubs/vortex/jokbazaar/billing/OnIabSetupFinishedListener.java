/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): told when
 * setup has finished.
 */
package vortex.jokbazaar.billing;

public interface OnIabSetupFinishedListener {
	void onResult(IabResult result);
}
