/*
 * Kind of media attached to an item, with none meaning no attachment.
 */
package vortex.jokbazaar;

public enum ContentType
	{
		none, image, sound
	}
