package vortex.jokbazaar.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Lists the stored other products in the right drawer.
 */
final class DrawerMenuAdapter extends BaseAdapter {
	DrawerMenuAdapter(NavigationDrawerController controller, SherlockFragmentActivity activity) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
