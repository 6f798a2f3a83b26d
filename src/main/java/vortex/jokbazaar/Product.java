package vortex.jokbazaar;

/**
 * One of the maker's other products, as the product list JSON gives it.
 */
public final class Product {
	/**
	 * Fields are public and mutable; ServiceCheck rewrites mIconURL in place.
	 */
	public String mName;
	public String mShortInfo;
	public int mVersion;
	public String mNewEvent;
	public String mPackage;
	public String mIconURL;
	public int mParioty;
}
