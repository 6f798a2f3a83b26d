/*
 * Handles taps on drawer list rows. It casts the tapped adapter item to Product and passes that
 * product's mPackage to the controller's launchApp.
 */
package vortex.jokbazaar.drawer;

import android.view.View;
import android.widget.AdapterView;

import vortex.jokbazaar.Product;

/**
 * Click handler for drawer list rows: a row opens its product.
 */
final class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
final NavigationDrawerController owner
;
MenuItemClickListener(final NavigationDrawerController self) {
	owner
	= self;
}

@Override
public final void onItemClick(final AdapterView<?> parent, final View view, final int position, 
		final long id) {
	owner.launchApp(((Product) parent.getItemAtPosition(position)).mPackage);
};
}
