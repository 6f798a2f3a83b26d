package vortex.jokbazaar;

/**
 * A fetched product and how it compares with the stored one.
 */
public final class ProductInfo {
}
