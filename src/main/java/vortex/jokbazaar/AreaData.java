/*
 * Plain field holder for one image-map area; it has no behavior.
 */
package vortex.jokbazaar;

final class AreaData {
	ImageMapArea area;
	float scale,x,y,radius;
	int left,top,shapeId;
	ImageMap map;
	String href;
}
