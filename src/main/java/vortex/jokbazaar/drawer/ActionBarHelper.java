/*
 * Prepares the owning activity's action bar for the navigation drawer. setupActionBar turns on the
 * home-as-up indicator and the home button, and records the activity's current title. The
 * constructor reads owner.activity, so the controller must already hold its activity.
 */
package vortex.jokbazaar.drawer;

import com.actionbarsherlock.app.ActionBar;

final class ActionBarHelper {
final NavigationDrawerController owner;
private final ActionBar actionBar;
private CharSequence originalTitle;
private CharSequence title;
ActionBarHelper(final NavigationDrawerController self) {
        owner = self;
        actionBar = owner.activity.getSupportActionBar();
    }

    public final void setupActionBar() {
        

        owner.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        owner.activity.getSupportActionBar().setHomeButtonEnabled(true);

        title = originalTitle = owner.activity.getTitle();
    }
}
