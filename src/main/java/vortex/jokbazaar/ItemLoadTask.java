/*
 * Loads one page of messages for a ComingFragment and shows it. Before the background step it
 * shows the loading bar and sets fragment.loading. The background step waits one second and
 * fetches the page at fragment.offset into the items field. Afterwards it builds a MoodListAdapter
 * from that page, wraps it in a swing-in animation on the child list, refreshes page info and
 * clears loading. The constructor also writes the category into fragment.categoryId.
 */
package vortex.jokbazaar;

import android.util.Log;
import android.view.View;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;

import java.util.List;

final class ItemLoadTask extends BaseTask {final ComingFragment fragment;
private List<vortex.jokbazaar.model.SmsMessage> items = null;

    @Override
	protected final Object doInBackground(final Object[] params) {return loadItems(); }

    @Override
	protected final void onPostExecute(final Object result) {
        final MoodListAdapter adapter;
        adapter = new MoodListAdapter(
        		fragment.getSherlockActivity(), fragment.categoryId, fragment.childList, items);

        final SwingLeftInAnimationAdapter swingLeftInAnimationAdapter = new SwingLeftInAnimationAdapter(adapter);
        swingLeftInAnimationAdapter.setAbsListView(fragment.childList);
        fragment.childList.setAdapter(swingLeftInAnimationAdapter);
        fragment.updatePageInfo();
        fragment.loading = false;
    }

    ItemLoadTask(final ComingFragment self, final String cat) { fragment = self; fragment.categoryId = cat; }

    @Override
	protected final void onPreExecute() {
        fragment.loadingBar.setVisibility(View.VISIBLE);
        fragment.loading = true;
        super.onPreExecute();
    }

    private String loadItems() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.e("PagingButtons", e.getMessage());
        }

        try {
            // If the current offset throws any exception, page 0 is loaded instead, so a stale
            // offset still yields a list.
            items = fragment.contentAdapter.getPage(fragment.offset);
        } catch (final Exception e) {
            items = fragment.contentAdapter.getPage(0);
        }
        return null;
    }
}
