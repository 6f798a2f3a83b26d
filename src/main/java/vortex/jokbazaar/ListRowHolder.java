/*
 * View holder kept as a list row's tag, so a reused row gets its child views back without looking
 * them up again.
 */
package vortex.jokbazaar;

import android.widget.ImageView;
import android.widget.TextView;

import ir.adad.AdView;

import vortex.jokbazaar.mood.RayMenu;

final class ListRowHolder {
	TextView titleView;
	ImageView shareButton, smsButton, deleteButton, readButton;
	RayMenu rayMenu;
	AdView adView;
}
