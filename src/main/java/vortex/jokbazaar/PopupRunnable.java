/*
 * Enables the fragment's media controller and then calls show with a 30000 timeout whenever this
 * runnable runs.
 */
package vortex.jokbazaar;

final class PopupRunnable implements Runnable {final ComingFragment fragment;
PopupRunnable(final ComingFragment self) {
        fragment = self;
    }

    @Override
    public final void run() {
        fragment.mediaController.setEnabled(true);
        fragment.mediaController.show(30000);
    }
}
