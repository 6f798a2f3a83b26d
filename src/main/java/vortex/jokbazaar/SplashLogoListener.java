/*
 * First step of the splash chain: when the splash screen's first animation ends, the textLogo
 * image starts a slide_in animation and gets a SplashFadeListener, which carries the chain on.
 * Start and repeat events are ignored.
 */
package vortex.jokbazaar;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class SplashLogoListener implements Animation.AnimationListener {
	final SplashScreen screen;

	SplashLogoListener(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ImageView logo = (ImageView) screen.findViewById(R.id.textLogo);

		logo.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.slide_in));

		// The listener is set just after the start call and still receives the start event,
		// because the animation begins only on the next drawn frame; that start event is what
		// makes the logo visible.
		logo.getAnimation().setAnimationListener(new SplashFadeListener(this, logo));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
