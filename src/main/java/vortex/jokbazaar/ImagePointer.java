/*
 * Tracks one pointer's index and its last position, which starts at 0,0.
 */
package vortex.jokbazaar;

final class ImagePointer {
	int index;
	float x,y;
	final ImageMap map;

	ImagePointer(ImageMap owner,int index) {
		this.map = owner;
		this.index = index;
		this.x = 0;
		this.y = 0;
	}

	final void setPosition(float x,float y) {
		// Assigns only when either coordinate differs from the stored one.
		if (this.x != x || this.y != y) {
			this.x = x;
			this.y = y;
		}
	}
}
