/*
 * Acts on a tap on a category row by the tapped item's label: the label "-1" opens the bundled
 * tutorial page in WebKitActivity, and any other label goes to the fragment's loadCategory.
 */
package vortex.jokbazaar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a category's messages; the "-1" row opens the tutorial page.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final AllFoodGridyFragment fragment;

	ItemClickListener(AllFoodGridyFragment self) {
		fragment = self;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String label = ((AdapterItem) parent.getItemAtPosition(position)).getLabel();
		// The label must not be null, since equals is called on it.
		if (label.equals("-1")) {
			Intent tutorial = new Intent(fragment.getSherlockActivity(), WebKitActivity.class);
			tutorial.setData(Uri.parse("file:///android_asset/tutorial.html"));
			fragment.startActivity(tutorial);
		} else {
			fragment.loadCategory(label);
		}
	}
}
