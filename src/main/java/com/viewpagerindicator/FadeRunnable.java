package com.viewpagerindicator;

/**
 * Fades VortexPageIndicator's bar out one step a frame while fading is on.
 */
final class FadeRunnable implements Runnable {
	final VortexPageIndicator indicator;

	FadeRunnable(VortexPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void run() {
		if (!indicator.fadesOut)
			return;
		// Clamped at 0, so alpha 20 with fadeAlpha 50 gives 0, which also stops the reposting.
		int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeAlpha, 0);
		indicator.paint.setAlpha(alpha);
		indicator.invalidate();
		if (alpha > 0)
			indicator.postDelayed(this, 30);
	}
}
