/*
 * Circular image-map region whose reported position is its centre x,y.
 */
package vortex.jokbazaar;

final class CircleArea extends ImageMapArea {
	float x, y, radius;
	final ImageMap owner;

	CircleArea(ImageMap owner, int shapeId, String href, float x, float y,
			float radius) {
		super(owner, shapeId, href);
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	@Override
	public final boolean containsPoint(float px, float py) {
		float dx = x - px;
		float dy = y - py;
		// Points on the boundary count as outside: with centre (0,0) and radius 5, point (3,4) is
		// at distance 5, which is not < 5, so the result is false.
		return (float) Math.sqrt(dx * dx + dy * dy) < radius;
	}

	@Override
	public final float getX() {
		return x;
	}

	@Override
	public final float getY() {
		return y;
	}
}
