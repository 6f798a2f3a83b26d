package vortex.jokbazaar;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Base for clickable image map shapes; subclasses supply the anchor point and hit test.
 */
abstract class ImageMapArea {
	int shapeId;
	String href;
	Bitmap bitmap;
	HashMap<String, String> attributes;
	final ImageMap map;
	
	/**
	 * Returns the x position of the shape
	 */
	abstract float getX();
	
	/**
	 * Returns the y position of the shape
	 */
	abstract float getY();
	
	/**
	 * Returns true if px,py lies inside the shape
	 */
	abstract boolean containsPoint(float px,float py);
	
	public ImageMapArea(ImageMap owner, int shapeId, String href)
	{
		this.map = owner;
		bitmap = null;
		this.shapeId = shapeId;
		// A null href leaves the field null, since nothing else assigns it.
		if (href != null)
			this.href = href;
	}
}
