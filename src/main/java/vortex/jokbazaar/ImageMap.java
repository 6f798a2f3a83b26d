package vortex.jokbazaar;

/**
 * Owner of an image map's areas and pointers.
 */
final class ImageMap {
}
