/*
 * Orders AdapterItems in ascending order of count, which ItemListAdapter fills with each item's
 * priority; for example, -1 sorts before 0.
 */
package vortex.jokbazaar;

import java.util.Comparator;

final class ItemPriorityComparator implements Comparator<AdapterItem> {
	final ItemListAdapter adapter;
    
	public ItemPriorityComparator(ItemListAdapter itemListAdapter) {
		this.adapter = itemListAdapter;
	}

	@Override
    public final int compare(AdapterItem x, AdapterItem y)
    {
		int p1 = x.count;
		int p2 = y.count;
        return p1 < p2 ? -1 : p1 > p2 ? 1 : 0;
    }
}
