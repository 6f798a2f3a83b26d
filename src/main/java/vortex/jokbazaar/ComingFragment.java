/*
 * Shows a draggable main list fed by a coming-soon adapter, and on resume turns a pending search
 * text stored in the default shared preferences under "q" into two SQLite views: cntResult,
 * holding content rows whose title contains the text, and refResult, holding every reference row
 * on the parent chain of those hits. After a search runs, the main list gets an item adapter in
 * search mode. Paging keeps a zero-based offset with a page size of 20: the first/prev/next/last
 * buttons move it and start an item load task, and updatePageInfo derives the label and button
 * states from the offset and the repository's display count. The options menu replaces that
 * repository with an "all", "del" or "read" filter keyed by the child list's selected mood id. The
 * fragment also forwards media controller calls to its own MediaPlayer.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.mobeta.android.dslv.DragSortListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;

import java.util.HashMap;
import java.util.Stack;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;

public class ComingFragment extends SherlockFragment implements
		MediaPlayer.OnPreparedListener, View.OnClickListener,
		MediaController.MediaPlayerControl,
		PullToRefreshAttacher.OnRefreshListener {
	
	String searchText;
	DragSortListView mainList;
	String categoryId;
	ProgressBar loadingBar;
	private ImageView firstButton, nextButton, prevButton, lastButton;
	ViewSwitcher viewSwitcher;
	Menu optionsMenu;
    MediaController mediaController;
    private MediaPlayer mediaPlayer;
	/**
	 * Static, so every instance of this fragment shares it; onCreateView replaces it with a new
	 * empty stack each time a view is made.
	 */
	private static Stack<HashMap<String, Integer>> pageStateStack;
	ListView childList;
	/**
	 * Set once a search has run in onResume and passed to the item adapter so that it lists the
	 * search results.
	 */
	boolean searchActive = false;
	private boolean prepared = false;
	protected TextView pageInfoView;
	/**
	 * Source of the display count used for paging; getPageCount and updatePageInfo read it, so one
	 * must be set before they run.
	 */
	protected MessageRepository contentAdapter;
	/**
	 * Zero-based index of the first item on the page; the paging buttons and filter items always
	 * set it to a multiple of 20.
	 */
	int offset = 0;
	/**
	 * Paging clicks start no load while this is true.
	 */
	protected boolean loading = false;
	private DragSortListView.DropListener dragListener = new DragDropListener(
			this);
	boolean sortEnabled = false;
	/**
	 * Posts the popup from onPrepared so that it runs after that callback returns.
	 */
	private Handler handler = new Handler();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onResume() {
		super.onResume();
		// check for query
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(getSherlockActivity());
		SharedPreferences.Editor ed = sharedPref.edit();
		String query;
		try {
			// A null value means no search is pending, and nothing below runs.
			query = sharedPref.getString("q", null);
			if (query != null) {
				SQLiteDatabase dbInstance = JokbazaarDatabase.getInstance(
						getSherlockActivity()).getWritableDatabase();
				// add result
				String queryStatement = " create View cntResult as "
						+ "SELECT * from content_table c1"
						+ " where  c1.title LIKE "
						+ DatabaseUtils.sqlEscapeString("%" + query + "%");
				// drop old result view
				dbInstance.execSQL("drop View if exists cntResult");
				// execute query
				dbInstance.execSQL(queryStatement);
		
				// clean and prepare ref_parents
				String refQueryStatement = "SELECT sv.parentId from cntResult sv GROUP BY sv.parentId";
				// One row per distinct parent of the matching content, which is where each
				// ancestor walk starts.
				Cursor parents = dbInstance.rawQuery(refQueryStatement, null);
				ContentValues initialValues;
				Cursor parentRow;
				// Emptied before every search so that refResult reflects only this query's hits.
				dbInstance.execSQL("delete from ref_id_tbl;");
				if (parents.getCount() > 0) {
					parents.moveToFirst();
					do {
						// With no hits the table stays empty and refResult selects nothing.
						int refId = parents.getInt(0);
						// walk up the reference hierarchy, recording each ancestor
						while (refId != -1) {
							// Each visited id is inserted, the start included, and the walk ends
							// after an id with no reference row; for example, with 7→3 and 3→-1 it
							// inserts 7, then 3, then stops.
							initialValues = new ContentValues();
							initialValues.put("num", refId);
							refQueryStatement = "SELECT r1.parentID FROM reference_table r1 WHERE r1._id="
									+ Integer.toString(refId);
							parentRow = dbInstance
									.rawQuery(refQueryStatement, null);
							if (parentRow.getCount() > 0) {
								parentRow.moveToFirst();
								refId = parentRow.getInt(0);
							} else
								refId = -1;
							// Closed on every step because a new cursor is opened for each
							// ancestor.
							parentRow.close();
							dbInstance
									.insert("ref_id_tbl", null, initialValues);
						}
					} while (parents.moveToNext());

				}
				parents.close();
				dbInstance.execSQL("drop View if exists refResult");
				// Parents shared by several hits are inserted more than once, but the IN test
				// makes the duplicates harmless.
				dbInstance.execSQL(" create View refResult as "
						+ "SELECT * from reference_table c1"
						+ " where  c1._id in(select num from ref_id_tbl)");
				mainList.setAdapter(null);
				searchActive = true;
				// The "-1" id together with the search flag makes the adapter list the results.
				mainList.setAdapter(new ItemListAdapter(getSherlockActivity(),
						"-1",searchActive));
				// Removed only after the views and adapter are built, so a failure leaves the
				// query to be retried on the next resume.
				ed.remove("q").commit();
			}
		} catch (Exception e) {
			// Any failure, SQL errors included, is only printed, and the list keeps its previous
			// adapter.
			e.printStackTrace();
		}
		
	}

	private int getPageCount() {
		// Example: 45 items give ceil(2.25) = 3 pages, and 0 items give 0 pages.
		return (int) Math.ceil((contentAdapter.getDisplayCount()
				/ 20.0F));
	}

	private int getCurrentPage() {
		// The page is 1-based: offset 0 gives page 1, and offset 40 gives ceil(41/20) = 3.
		return (int) Math.ceil(((offset + 1)) / 20.0F);
	}

	protected void updatePageInfo() {
		// Passes the 1-based first index, the last index and the total, each first index capped by
		// the count; offset 40 with 45 items gives 41, 45, 45, and 0 items give 0, 0, 0.
		String pageInfo = String.format(getString(R.string.displayshort),
				Math.min(contentAdapter.getDisplayCount(), offset + 1),
				Math.min(offset + 20,
						contentAdapter.getDisplayCount()),
				contentAdapter.getDisplayCount());
		pageInfoView.setText(pageInfo);
		if (getCurrentPage() > 1) {
			firstButton.setEnabled(true);
			prevButton.setEnabled(true);
		} else {
			firstButton.setEnabled(false);
			prevButton.setEnabled(false);
		}
		// On the last page, or with no items (page 1 of 0), next and last are disabled.
		if (getCurrentPage() < getPageCount()) {
			lastButton.setEnabled(true);
			nextButton.setEnabled(true);
		} else {
			lastButton.setEnabled(false);
			nextButton.setEnabled(false);
		}
		loadingBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The host must be MainNew, and all paging is ignored unless its premiumActive flag is
		// set.
		if (((MainNew) getSherlockActivity()).premiumActive) {
			switch (v.getId()) {
			case R.id.buttonfirst:
				if (!loading) {
					offset = 0;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;
			case R.id.buttonprev:
				if (!loading) {
					// From page 3 this gives offset 20; prev is enabled only above page 1, which
					// keeps the result non-negative.
					offset = (getCurrentPage() - 2) * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;
			case R.id.buttonnext:
				if (!loading) {
					// From offset 20 (page 2) this gives 40.
					offset = getCurrentPage() * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;
			case R.id.buttonlast:
				if (!loading) {
					// With 45 items there are 3 pages, so the offset becomes 40.
					offset = (getPageCount() - 1) * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.food_gridview, container, false);

		viewSwitcher = (ViewSwitcher) v.findViewById(R.id.viewSwitcher);
		mainList = (DragSortListView) viewSwitcher.findViewById(
				R.id.mainList);
		LinearLayout ll1 = (LinearLayout) viewSwitcher.findViewById(R.id.ll1);
		childList = (ListView) ll1.findViewById(R.id.childList);
		// Starts the shared stack empty for each new view.
		pageStateStack = new Stack<HashMap<String, Integer>>();
		ComingSoonAdapter adapter = new ComingSoonAdapter(
				getSherlockActivity(), "-1");
		mainList.setAdapter(adapter);
		mainList.setDropListener(dragListener);
		// Reapplies the current hint now that mainList exists, so that a visible page gets
		// pull-to-refresh attached at once.
		setUserVisibleHint(getUserVisibleHint());
		// A new player per view, released in onDestroyView.
		mediaPlayer = new MediaPlayer();
		return v;
	}

	/**
	 * The player made with the view goes with it; AllFoodGridyFragment's views make none here.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	/**
	 * The page the user sees gets the pulls on its main list; its drag handles keep the touches too.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before onCreateView mainList is null and this does nothing; onCreateView calls it again.
		if (isVisibleToUser && mainList != null) {
			PullToRefreshAttacher pulls = ((MainNew) getSherlockActivity()).pullToRefresh;
			pulls.setRefreshableView(mainList, null, this, false);
			mainList.setOnTouchListener(new PullDragController(mainList, pulls));
		}
	}

	/**
	 * A pull on the main list reloads it.
	 */
	@Override
	public void onRefreshStarted(View view) {
		// Reloads by swapping in a fresh adapter, then ends the refresh indicator right away
		// because the reload is synchronous here.
		mainList.setAdapter(new ComingSoonAdapter(getSherlockActivity(), "-1"));
		((MainNew) getSherlockActivity()).pullToRefresh.setRefreshComplete();
	}

	/**
	 * A new mood filter starts again from the first page.
	 */
	final void onFilterChanged() {
		offset = 0;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Uses the menu stored by onCreateOptionsMenu rather than the argument, so that method
		// must already have run.
		if (sortEnabled)
			optionsMenu.findItem(R.id.action_bar_sort).setVisible(true);
		else
			optionsMenu.findItem(R.id.action_bar_sort).setVisible(false);
	}

	// /// ActionBarSherlock //////
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		optionsMenu = menu;
		// The sort submenu and its four entries share group 1, and the order numbers 0 to 3 fix
		// their display order.
		SubMenu sort = optionsMenu.addSubMenu(1, R.id.action_bar_sort, 0,
				"دسته بندی");
		sort.add(1, R.id.all, 0, "همه");
		sort.add(1, R.id.action_select_mood, 1, "بر اساس محبوبیت").setIcon(
				R.drawable.ic_action_rating_favorite);
		sort.add(1, R.id.del, 2, "حذف شده ها").setIcon(R.drawable.del);
		sort.add(1, R.id.read, 3, "خوانده شده ها").setIcon(R.drawable.read);
		MenuItem sortItem = sort.getItem();
		sortItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		sortItem.setIcon(R.drawable.ic_action_collections_sort_by_size);
		super.onCreateOptionsMenu(this.optionsMenu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Assumes the child list holds a wrapping adapter whose getDecoratedBaseAdapter() returns a
		// MoodListAdapter; any other adapter throws ClassCastException.
		MoodListAdapter selected = (MoodListAdapter) ((SwingLeftInAnimationAdapter) childList
				.getAdapter()).getDecoratedBaseAdapter();
		// The mood id is read before the switch, so every menu item, even one not handled here,
		// needs the child list's adapter.
		String parentid = selected.getStatId();
		switch (item.getItemId()) {
		case R.id.action_select_mood:
			Dialog dialog = new Dialog(getSherlockActivity(),
					android.R.style.Theme_Translucent_NoTitleBar);
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.windowAnimations = R.style.Animations_SmileWindow;
			dialog.setContentView(R.layout.dialog_select_mood);
			dialog.setTitle(getString(R.string.selectMem));
			dialog.setCancelable(true);
			// Both the cancel and confirm listeners receive this fragment, and the confirm
			// listener also gets the dialog it belongs to.
			dialog.setOnCancelListener(new MoodCancelListener(this));
			Button dialogButton = (Button) dialog.findViewById(R.id.accept);
			dialogButton.setOnClickListener(new MoodConfirmListener(this,
					dialog));
			dialog.show();
			break;
		case R.id.all:
			// Each filter builds a new repository for the selected mood, returns to the first page
			// and loads it.
			contentAdapter = new MessageRepository(
					getSherlockActivity(), parentid, "all");
			offset = 0;
			new ItemLoadTask(this, parentid).execute();
			break;
		case R.id.del:
			contentAdapter = new MessageRepository(
					getSherlockActivity(), parentid, "del");
			offset = 0;
			new ItemLoadTask(this, parentid).execute();
			break;
		case R.id.read:
			contentAdapter = new MessageRepository(
					getSherlockActivity(), parentid, "read");
			offset = 0;
			new ItemLoadTask(this, parentid).execute();
			break;
		}
		// Always defers to the superclass, even for items handled above.
		return super.onOptionsItemSelected(item);
	}



	@Override
	public void start() {
		mediaPlayer.start();
	}

	@Override
	public void pause() {
		mediaPlayer.pause();
	}

	@Override
	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {
		mediaPlayer.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Buffering is not tracked; the controller always sees 0.
		return 0;
	}

	@Override
	public boolean canPause() {
		// Pause and both seek directions are always reported as allowed.
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		return mediaPlayer.getAudioSessionId();
	}

	@Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("AudioPlayer", "onPrepared");
        // The controller is pointed at this fragment, so mediaController must already be set when
        // preparation finishes.
        mediaController.setMediaPlayer(this);
        handler.post(new PopupRunnable(this));
        prepared = true;
    }
}
