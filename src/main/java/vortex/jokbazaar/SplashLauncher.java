/*
 * Last step of the splash chain: reaches the splash screen through both listener parents, starts
 * MainNew, finishes the splash screen and swaps in a fade transition.
 */
package vortex.jokbazaar;

import android.content.Intent;

final class SplashLauncher implements Runnable {
	final SplashFadeListener parent;

	SplashLauncher(SplashFadeListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		
		Intent mainIntent = new Intent(parent.parent.screen, MainNew.class);
		
		parent.parent.screen.startActivity(mainIntent);
		parent.parent.screen.finish();
		// overridePendingTransition takes effect only when called right after startActivity or
		// finish.
		parent.parent.screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
