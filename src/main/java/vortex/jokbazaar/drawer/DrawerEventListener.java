/*
 * Forwards every DrawerLayout event to the controller's ActionBarDrawerToggle, so the toggle's
 * indicator follows opening, closing, sliding and state changes. It reads owner.drawerToggle at
 * each event instead of keeping a copy. That way it sees the toggle that setUp creates after
 * registering this listener.
 */
package vortex.jokbazaar.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerEventListener implements DrawerLayout.DrawerListener {
    final NavigationDrawerController owner;

    DrawerEventListener(final NavigationDrawerController self) {
        owner = self;
    }

    @Override
    public final void onDrawerOpened(final View drawer) {

        owner.drawerToggle.onDrawerOpened(drawer);
    }

    @Override
    public final void onDrawerClosed(final View drawer) {

        owner.drawerToggle.onDrawerClosed(drawer);
    }

    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        owner.drawerToggle.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public final void onDrawerStateChanged(final int newState) {
        owner.drawerToggle.onDrawerStateChanged(newState);
    }
}
