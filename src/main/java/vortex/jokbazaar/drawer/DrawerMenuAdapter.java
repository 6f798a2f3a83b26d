/*
 * Loads every row of the products table once, in the constructor, into a list sorted by the
 * controller's productOrder, and serves rows from that list by position. Changes to the table are
 * not seen until a new adapter is built. Each row view shows the name and short info, and the
 * controller supplies its icon by product name.
 */
package vortex.jokbazaar.drawer;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;

import vortex.jokbazaar.JokbazaarDatabase;
import vortex.jokbazaar.Product;
import vortex.jokbazaar.R;

/**
 * Lists the stored other products in the right drawer.
 */
final class DrawerMenuAdapter extends BaseAdapter {
	final NavigationDrawerController controller;
	final SherlockFragmentActivity activity;
	private final ArrayList<Product> products = new ArrayList<Product>();

	DrawerMenuAdapter(NavigationDrawerController controller, SherlockFragmentActivity activity) {
		this.controller = controller;
		this.activity = activity;
		// Only name, short info, package and priority are read; version, icon address and event
		// stay at their defaults.
		Cursor cursor = JokbazaarDatabase.getInstance(activity).getWritableDatabase()
				.rawQuery("SELECT pname, psinfo, ppkg, pparioty FROM products", null);
		while (cursor.moveToNext()) {
			Product p = new Product();
			p.mName = cursor.getString(0);
			p.mShortInfo = cursor.getString(1);
			p.mPackage = cursor.getString(2);
			p.mParioty = cursor.getInt(3);
			products.add(p);
		}
		cursor.close();
		Collections.sort(products, controller.productOrder);
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions in the sorted list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Reuses convertView when given; inflating with attach set to false leaves it to the list
		// to add the row to the parent.
		if (row == null)
			row = LayoutInflater.from(activity).inflate(R.layout.drawer_product_row, parent, false);
		Product p = products.get(position);
		((TextView) row.findViewById(R.id.product_name)).setText(p.mName);
		((TextView) row.findViewById(R.id.product_info)).setText(p.mShortInfo);
		((ImageView) row.findViewById(R.id.product_icon)).setImageDrawable(controller.loadProductIcon(p.mName));
		return row;
	}
}
