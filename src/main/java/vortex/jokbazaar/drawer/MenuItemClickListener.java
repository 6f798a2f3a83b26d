package vortex.jokbazaar.drawer;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click handler for drawer list rows; clicks currently do nothing.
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
	
};
}
