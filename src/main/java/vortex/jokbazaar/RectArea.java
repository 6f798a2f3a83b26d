/*
 * Axis-aligned rectangular image-map region; its reported position is the top-left corner, not the
 * centre.
 */
package vortex.jokbazaar;

final class RectArea extends ImageMapArea {
    float left, top, right, bottom;
    final ImageMap owner;

    RectArea(ImageMap owner,int shapeId, String href, float left, float top, float right,
                     float bottom) {
            super(owner,shapeId, href);
    	this.owner = owner;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
    }

    @Override
    public final boolean containsPoint(float px, float py) {
            // Edges are excluded: with left 10 and right 20, px 10 or 20 is outside and px 15 is
            // inside (given py is in range).
            return px > left && px < right && py > top && py < bottom;
    }

    @Override
    public final float getX() {
            return left;
    }

    @Override
    public final float getY() {
            return top;
    }

}
