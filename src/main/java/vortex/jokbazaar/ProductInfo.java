package vortex.jokbazaar;

/**
 * A fetched product and how it compares with the stored one.
 */
public final class ProductInfo {
	final Product product;
	// No stored row has its package.
	final boolean isNew;
	// A stored row has its package with a lower version.
	final boolean isNewer;

	/**
	 * checkProducts never sets both flags; both false means nothing to store.
	 */
	ProductInfo(Product product, boolean isNew, boolean isNewer) {
		this.product = product;
		this.isNew = isNew;
		this.isNewer = isNewer;
	}
}
