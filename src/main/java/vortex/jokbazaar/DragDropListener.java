/*
 * Moves a list item when a drag-sort drop ends. It reads the item at the source index, removes it,
 * reinserts it at the target index, then invalidates the fragment's main list so it redraws.
 */
package vortex.jokbazaar;

import com.mobeta.android.dslv.DragSortListView;

final class DragDropListener implements DragSortListView.DropListener {final    ComingFragment fragment;
DragDropListener(final ComingFragment self) {
        fragment = self;
    }

    @Override
    public final void drop(final int from, final int to) {
        	final ItemListAdapter adapter = (ItemListAdapter) fragment.mainList
        			.getInputAdapter();


            final AdapterItem preItem = adapter.getItemAt(from);

            adapter.removeItem(from);
            adapter.insertItem(preItem, to);

            fragment.mainList.invalidate();
    }
}
