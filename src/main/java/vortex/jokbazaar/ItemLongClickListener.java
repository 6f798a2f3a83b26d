package vortex.jokbazaar;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press puts the categories in drag mode: each row shows its drag handle.
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final AllFoodGridyFragment fragment;

	ItemLongClickListener(AllFoodGridyFragment self) {
		fragment = self;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ItemListAdapter adapter = (ItemListAdapter) fragment.mainList.getInputAdapter();
		adapter.setShowPivot(true);
		// Redraws the rows so each one shows its handle.
		adapter.notifyDataSetChanged();
		// Returning true consumes the press, so no ordinary click follows it.
		return true;
	}
}
