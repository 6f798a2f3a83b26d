/*
 * Stand-in for an unidentified library's helper that the drawer applies to its footer text; it
 * leaves the view as it is.
 */
package com.a.a;

import android.view.View;

public final class c {
	public static void a(View view) {
	}
}
