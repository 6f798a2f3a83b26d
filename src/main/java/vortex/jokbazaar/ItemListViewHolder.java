/*
 * Caches one row's title, icon and drag-pivot views for ItemListAdapter.
 */
package vortex.jokbazaar;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemListViewHolder {
	TextView title;
	ImageView thumbnail;
	ImageView pivot;
}
