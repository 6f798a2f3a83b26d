package vortex.jokbazaar;

/**
 * Posted once the categories view is built: asks the page listener to show the changelog.
 */
final class DelayedStartRunnable implements Runnable {
	final AllFoodGridyFragment fragment;

	DelayedStartRunnable(AllFoodGridyFragment self) {
		fragment = self;
	}

	@Override
	public final void run() {
		// The listener may be unset when this runs; nothing is shown then.
		if (fragment.pageListener != null)
			fragment.pageListener.showChangeLog();
	}
}
