/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package vortex.jokbazaar;

public interface Marker {
}
