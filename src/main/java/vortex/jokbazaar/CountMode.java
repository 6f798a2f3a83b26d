/*
 * Enumeration of two counting modes, ref and cnt.
 */
package vortex.jokbazaar;

public enum CountMode 
{
	ref,
	cnt
};
