/*
 * Pager adapter over a caller-supplied list of fragments, with page titles from the sections
 * string array resource. The page count comes from that array, not the list, so each position
 * below the array length needs a list entry. getItem maps positions 0 to 5 to the same list index
 * and returns null for any other position.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.List;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public final class SectionsPagerAdapter extends FragmentStatePagerAdapter {

	private int sectionCount;
	String[] sectionTitles = null;

	protected static final int[] placeholderIcons = new int[] {R.drawable.transparent};

	private final List<SherlockFragment> fragments;

	public SectionsPagerAdapter(FragmentManager fm, Context context, List<SherlockFragment> fragments)
	{
		super(fm);
		sectionTitles = context.getResources().getStringArray(R.array.sections);
		// The page count is fixed here from the resource and does not follow later changes to the
		// fragment list.
		sectionCount = sectionTitles.length;
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int i) {
		Fragment result = null;
		switch (i) {
		case 0:
			result = fragments.get(0);
			break;
		case 1:
			result = fragments.get(1);
			break;
		case 2:
			result = fragments.get(2);
			break;
		case 3:
			result = fragments.get(3);
			break;
		case 4:
			result = fragments.get(4);
			break;
		case 5:
			result = fragments.get(5);
			break;

		// Positions above 5 reach this default case and make getItem return null.
		default:
			break;
		}
		return result;
	}

	@Override
	public final int getCount() {
		return sectionCount;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// The modulo wraps a position past the end back into the title array; with 4 titles,
		// position 5 gives title 1.
		return sectionTitles[position % sectionTitles.length];
	}
}
