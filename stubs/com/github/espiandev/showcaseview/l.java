/*
 * Stand-in for ShowcaseView's config options (the library is not served): the two flags its
 * caller sets.
 */
package com.github.espiandev.showcaseview;

public class l {
	public boolean a;
	public boolean f;
}
