/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): told when a
 * purchase flow has finished.
 */
package vortex.jokbazaar.billing;

public interface OnIabPurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
