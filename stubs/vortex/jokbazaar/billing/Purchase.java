/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): an owned item.
 */
package vortex.jokbazaar.billing;

public final class Purchase {
	final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
