/*
 * Declares no methods, so implementing it asks nothing of a class.
 */
package vortex.jokbazaar;

public interface MenuScrollListener {
}
