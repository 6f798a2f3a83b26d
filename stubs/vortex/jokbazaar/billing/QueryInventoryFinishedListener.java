/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): told when an
 * inventory query has finished.
 */
package vortex.jokbazaar.billing;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
