package vortex.jokbazaar;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Launcher: the logo animates in, then the text logo (SplashLogoListener), then MainNew opens
 * (SplashFadeListener, SplashLauncher).
 */
public class SplashScreen extends Activity {
	static int splashDurationMs = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_in);
		logoAnimation.setAnimationListener(new SplashLogoListener(this));
		// Only the logo animation starts here; the listeners chain the later steps.
		findViewById(R.id.logo).startAnimation(logoAnimation);
	}
}
