package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsPagerAdapterTest {
	@Test
	public void givesTheSixSectionTitlesInOrder() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		SectionsPagerAdapter adapter = new SectionsPagerAdapter(activity.getSupportFragmentManager(),
				activity, new ArrayList<SherlockFragment>());
		assertEquals(6, adapter.getCount());
		assertEquals("عکس", adapter.getPageTitle(0));
		assertEquals("پیامک", adapter.getPageTitle(5));
	}
}
