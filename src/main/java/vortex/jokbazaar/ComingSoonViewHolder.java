/*
 * Caches one row's title, icon and drag-pivot views between getView calls.
 */
package vortex.jokbazaar;

import android.widget.ImageView;
import android.widget.TextView;

final class ComingSoonViewHolder {
	TextView title;
	ImageView thumbnail;
	ImageView pivot;
}
