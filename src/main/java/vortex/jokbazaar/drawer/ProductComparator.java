/*
 * Sorts Product objects by their mParioty value, placing priority 0 before all others and the
 * remaining values in ascending order.
 */
package vortex.jokbazaar.drawer;

import java.text.Collator;
import java.util.Comparator;

import vortex.jokbazaar.Product;

final class ProductComparator implements Comparator<Product> {
	final NavigationDrawerController owner;
    private final Collator collator;

    ProductComparator(final NavigationDrawerController self) {
    	owner = self;
        collator = Collator.getInstance();
    }

    /**
     * Worked example: priorities 3, 0, 1 sort as 0, 1, 3. compare(0,3) gives -1 because first is
     * 0, compare(3,0) gives 1, and compare(3,1) gives 1 because 3 is not below 1.
     */
    @Override
    public final int compare(final Product first, final Product second) {
    	// Equal priorities compare as 0, so the sort keeps their stored order.
    	return first.mParioty==second.mParioty?0:(first.mParioty==0 || ((second.mParioty!=0) && first.mParioty < second.mParioty))?-1:1;
    }
}
