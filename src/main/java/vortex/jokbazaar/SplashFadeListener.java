/*
 * Second step of the splash chain: the logo becomes visible when its slide-in starts, and when the
 * slide-in ends a SplashLauncher is posted to run after SplashScreen.splashDurationMs.
 */
package vortex.jokbazaar;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class SplashFadeListener implements Animation.AnimationListener {
	final ImageView logoView;
	final SplashLogoListener parent;

	SplashFadeListener(SplashLogoListener parent, ImageView logoView) {
		this.parent = parent;
		this.logoView = logoView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The Handler binds to the UI thread's looper, where animation callbacks arrive.
		new Handler().postDelayed(new SplashLauncher(this), SplashScreen.splashDurationMs);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		logoView.setVisibility(View.VISIBLE);
	}
}
