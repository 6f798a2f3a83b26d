/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): the items the
 * user owns.
 */
package vortex.jokbazaar.billing;

import java.util.HashSet;
import java.util.Set;

public final class Inventory {
	final Set<String> owned = new HashSet<String>();

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
