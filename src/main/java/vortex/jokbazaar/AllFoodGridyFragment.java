/*
 * A fragment that uses a ViewSwitcher to move between a top-level category list and a child page
 * shown in pages of 20 items. The child page has first, previous, next and last buttons. A pending
 * search query in shared preferences is turned, in onResume, into database views and a filtered
 * category adapter. loadCategory switches to the child page, builds a MessageRepository and starts
 * an ItemLoadTask at a saved offset. The paging buttons and the sort menu rebuild the offset or
 * the repository and load again. goBack saves the current offset under the list's stat id. The
 * fragment also serves as a MediaController.MediaPlayerControl by passing each call to its own
 * MediaPlayer.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.mobeta.android.dslv.DragSortListView;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.HashMap;
import java.util.Stack;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;

import vortex.jokbazaar.text.CustomTypefaceSpan;

public class AllFoodGridyFragment extends ComingFragment implements
		MediaPlayer.OnPreparedListener, View.OnClickListener, MediaController.MediaPlayerControl,
		PullToRefreshAttacher.OnRefreshListener {


	/**
	 * Created in onCreateView and released in onDestroyView. The player-control methods below
	 * delegate to it.
	 */
	private MediaPlayer mediaPlayer;
	ViewSwitcher switcher;
	/**
	 * Static, so all instances share it. It is recreated on each onCreateView, and loadCategory
	 * pushes frames onto it.
	 */
	private static Stack<HashMap<String, Integer>> backStack;
	/**
	 * Becomes true once a search has been applied in onResume, and is passed to the new
	 * ItemListAdapter.
	 */
	boolean filterActive = false;

	protected TextView pageInfo;
	private ImageView firstButton;
	private ImageView lastButton;
	private ImageView prevButton;
	private ImageView nextButton;

	ActionMode actionMode;

	private DragSortListView.DropListener dragListener = new DragDropListener(
			this);
	/**
	 * True while the child page has data. onPrepareOptionsMenu uses it to show or hide the sort
	 * item.
	 */
	boolean hasData = false;
	String moodFilter;
	ChangeLogCallback pageListener;
	/**
	 * Used by onPrepared to post PopupRunnable.
	 */
	private Handler handler = new Handler();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	public void onResume() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getSherlockActivity());
		SharedPreferences.Editor editor = prefs.edit();

		try {
			// A pending search query. It is removed after it has been applied, so each query runs
			// once.
			String q = prefs.getString("q", null);

			if (q != null)
			{
				SQLiteDatabase db = JokbazaarDatabase.getInstance(
						getSherlockActivity()).getWritableDatabase();
				// a view definition cannot take bound arguments, so quotes in the search text are escaped
				String createResultView = " create View cntResult as SELECT * from "
						+ "content_table"
						+ " c1 where "
						+ " c1." + "title" + " LIKE \"%"
						+ q.replace("\"", "\"\"") + "%\"";
				String dropResultView = "drop View if exists cntResult";

				// The old view is dropped first, because CREATE VIEW fails if a view with the same
				// name already exists.
				db.execSQL(dropResultView);
				db.execSQL(createResultView);

				// GROUP BY gives each parentId of a matching content row once.
				Cursor result = db
						.rawQuery(
								"SELECT sv."
										+ "parentId"
										+ " from cntResult sv GROUP BY sv."
										+ "parentId",
								null);

				// Cleared so the table holds only the ids for this search.
				db.execSQL("delete from ref_id_tbl;");

				if (result.getCount() > 0) {
					result.moveToFirst();
					do {
						// Walks up reference_table from each parent id, recording each id on the
						// way. For example, 7 with parentID 3, then 3 with parentID -1, inserts 7
						// and 3 and stops. A missing row also stops the walk. Ancestors shared by
						// several matches are inserted more than once, which the IN query below
						// tolerates.
						int parId = result.getInt(0);

						// record the parent and every ancestor above it
						while (parId != -1) {

							ContentValues contentValues = new ContentValues();
							// The value is captured before parId is replaced by its parent, so the
							// row inserted is the current id.
							contentValues.put("num", parId);
							Cursor cn = db
									.rawQuery(
											"SELECT r1.parentID FROM reference_table r1 WHERE r1._id="
													+ Integer.toString(parId),
											null);
							if (cn.getCount() > 0) {
								cn.moveToFirst();
								parId = cn.getInt(0);
							} else {
								parId = -1;
							}
							cn.close();

							db.insert("ref_id_tbl", null, contentValues);
						}

					} while (result.moveToNext());
				}
				result.close();

				String dropRefView = "drop View if exists refResult";
				db.execSQL(dropRefView);
				// Limits reference_table to the collected ids, which are the matching categories
				// and all their ancestors.
				String createRefView = " create View refResult as SELECT * from "
						+ "reference_table"
						+ " c1 where "
						+ " c1." + "_id" + " in"
						+ "(select num from ref_id_tbl)";

				db.execSQL(createRefView);

				mainList.setAdapter(null);
				filterActive = true;
				mainList.setAdapter(new ItemListAdapter(
						getSherlockActivity(), "-1", filterActive));

				// commit writes the removal at once, so the same query is not applied again on the
				// next resume.
				editor.remove("q").commit();

			}

		} catch (Exception e) {
			// Any failure during the search is printed and ignored, and super.onResume still runs.
			e.printStackTrace();
		}
		// Last, so that ComingFragment's copy of the search finds no query left.
		super.onResume();
	}

	/**
	 * Returns true after switching back from the child page and saving the page offset under the
	 * list's stat id, which loadCategory reads back. It returns false when the list is already
	 * showing, leaving the back press to the caller.
	 */
	final boolean goBack() {
		boolean handled = false;
		if (!(switcher.getCurrentView() instanceof ListView)) {
			handled = true;
			switcher.showPrevious();
			try {

				String statId = ((MoodListAdapter) ((SwingLeftInAnimationAdapter) childList
						.getAdapter()).getDecoratedBaseAdapter()).getStatId();
				PreferenceManager.getDefaultSharedPreferences(
						getSherlockActivity()).edit().putInt(statId, offset)
						.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mainList.invalidateViews();
			hasData = false;
			getSherlockActivity().supportInvalidateOptionsMenu();
		}

		return handled;
	}

	/**
	 * Rounds up, so 45 items give 3 pages and 0 items give 0 pages.
	 */
	private int getPageCount() {
		return (int) Math.ceil(contentAdapter.getDisplayCount() / (1.0f * 20));
	}

	/**
	 * Offset 0 gives page 1, and offset 40 gives ceil(41 / 20), which is page 3.
	 */
	private int getCurrentPage() {
		return (int) Math.ceil((offset + 1f) / 20);
	}

	protected final void updatePageInfo() {
		// Shows the first shown item, the last shown item and the total. Offset 40 with 45 items
		// gives 41, 45, 45. With 0 items, every figure is 0.
		final String info = String.format(getString(R.string.displayshort),
				Math.min(contentAdapter.getDisplayCount(), offset + 1), Math.min(
						offset + 20, contentAdapter.getDisplayCount()),
				contentAdapter.getDisplayCount());
		pageInfo.setText(info);

		// First and previous are enabled only past page 1. Next and last are enabled only before
		// the last page. With 0 items, page 1 is not below 0 pages, so next and last are disabled.
		if (getCurrentPage() > 1) {
			firstButton.setEnabled(true);
			prevButton.setEnabled(true);
		} else {
			firstButton.setEnabled(false);
			prevButton.setEnabled(false);
		}

		if (getCurrentPage() < getPageCount()) {
			nextButton.setEnabled(true);
			lastButton.setEnabled(true);
		} else {
			nextButton.setEnabled(false);
			lastButton.setEnabled(false);
		}
		loadingBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(final View v) {

		// Paging works only when the activity's premiumActive flag is set. Otherwise clicks do
		// nothing.
		if (((MainNew) getSherlockActivity()).premiumActive) {

			switch (v.getId()) {
			case R.id.buttonfirst:
				// The loading check keeps a second load from starting while one is running.
				if (!loading) {
					offset = 0;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;

			case R.id.buttonprev:
				if (!loading) {
					// From page 3, the offset becomes 20, the start of page 2.
					offset = (getCurrentPage() - 2) * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;

			case R.id.buttonlast:
				if (!loading) {
					// With 3 pages, the offset becomes 40.
					offset = (getPageCount() - 1) * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
				break;

			case R.id.buttonnext:
				if (!loading) {
					// From offset 20, which is page 2, the offset becomes 40.
					offset = getCurrentPage() * 20;
					new ItemLoadTask(this, categoryId).execute();
				}
			default:
				break;
			}
		}
	}

	/**
	 * A pull on the categories reloads them.
	 */
	@Override
	public void onRefreshStarted(View view) {
		// Rebuilds the unfiltered category list and ends the refresh indicator straight away.
		mainList.setAdapter(new ItemListAdapter(getSherlockActivity(), "-1", false));
		((MainNew) getSherlockActivity()).pullToRefresh.setRefreshComplete();
	}

	public final void setPageListener(final ChangeLogCallback thePageListener) {
		this.pageListener = thePageListener;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.food_gridview, container, false);

		switcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);
		mainList = (DragSortListView) switcher.findViewById(R.id.mainList);

		childList = (JazzyListView) switcher.findViewById(R.id.ll1)
				.findViewById(R.id.childList);
		((JazzyListView) childList).a();
		// Reset on each new view, so back frames from an earlier view are dropped.
		backStack = new Stack<HashMap<String, Integer>>();

		 ItemListAdapter categories = new ItemListAdapter(
		 getSherlockActivity(), "-1", false);

		((MainNew) getSherlockActivity()).refreshDrawer();

		// DelayedStartRunnable runs one second after the view is created.
		new Handler().postDelayed(new DelayedStartRunnable(
				AllFoodGridyFragment.this), 1000);

		mainList.setAdapter(categories);
		mainList.setDropListener(dragListener);
		setUserVisibleHint(getUserVisibleHint());
		mediaPlayer = new MediaPlayer();
		mainList.setOnItemLongClickListener(new ItemLongClickListener(
				AllFoodGridyFragment.this));

		mainList.setOnItemClickListener(new ItemClickListener(
				AllFoodGridyFragment.this));

		return view;
	}

	@Override
	public void onDestroyView() {
		// The player is released before the view goes, and the player-control methods must not be
		// called after this.
		mediaPlayer.release();
		super.onDestroyView();
	}

	public final void loadCategory(final String rootId) {

		// The mood filter is fixed here, whatever was passed before.
		moodFilter = "0,1,2,3,4";

		LinearLayout ll = (LinearLayout) switcher.findViewById(R.id.ll1);

		// Moves off the category list so the child page shows.
		if (switcher.getCurrentView() == mainList) {
			switcher.showPrevious();
		}

		HashMap<String, Integer> frame = new HashMap<String, Integer>();

		// oldRoot is always -1 and never null, so a frame is pushed on every call.
		Integer oldRoot = Integer.parseInt("-1");
		frame.put("oldRoot", oldRoot);
		frame.put("listPos", 0);

		if (oldRoot != null)
			backStack.push(frame);

		childList.setAdapter(null);

		// The paging views are looked up and their listeners bound again on each call.
		loadingBar = (ProgressBar) ll.findViewById(R.id.progressBar1);
		pageInfo = (TextView) ll.findViewById(R.id.displaying);
		firstButton = (ImageView) ll.findViewById(R.id.buttonfirst);
		prevButton = (ImageView) ll.findViewById(R.id.buttonprev);
		nextButton = (ImageView) ll.findViewById(R.id.buttonnext);
		lastButton = (ImageView) ll.findViewById(R.id.buttonlast);

		firstButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		lastButton.setOnClickListener(this);


		contentAdapter = new MessageRepository(getSherlockActivity(), rootId,
				moodFilter);
		hasData = true;
		getSherlockActivity().supportInvalidateOptionsMenu();
		// Restores the page offset saved by goBack under this id, or 0 if none was saved.
		offset = PreferenceManager.getDefaultSharedPreferences(
				getSherlockActivity()).getInt(rootId, 0);
		new ItemLoadTask(AllFoodGridyFragment.this, rootId).execute();

	}
	
	/**
	 * Works on the menu stored by onCreateOptionsMenu, not on the parameter.
	 */
	public void onPrepareOptionsMenu(Menu menu) {

		if (hasData)
			optionsMenu.findItem(R.id.action_bar_sort).setVisible(true);
		else
			optionsMenu.findItem(R.id.action_bar_sort).setVisible(false);
	}

	/**
	 * Apply custom style to an elements text.
	 * 
	 * @param text
	 *            The to style character sequence.
	 * @return Styled string.
	 */
	private Spannable styleText(final String text) {
		// Makes the whole text white, then applies a typeface loaded from assets. A failure in
		// setting the typeface span is swallowed, leaving plain white text.
		final Spannable styledText = new SpannableString(text);
		styledText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
				styledText.length(), 0);
		Typeface typeFace = Typeface.createFromAsset(getSherlockActivity()
				.getAssets(), "Far_DastNevis.otf");

		try {
			styledText.setSpan(new CustomTypefaceSpan(typeFace), 0,
					styledText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		} catch (Exception e) {
		}
		return styledText;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Both branches store the new menu, so the latest menu is always kept.
		if (optionsMenu == null)
			optionsMenu = menu;
		else
			optionsMenu = menu;

		// Builds the sort submenu. Its titles are written as Unicode escapes.
		final SubMenu sortMenu = optionsMenu.addSubMenu(1, R.id.action_bar_sort,
				Menu.NONE, "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc");

		sortMenu.add(1, R.id.all, 0, styleText("\u0647\u0645\u0647")).setIcon(
				R.drawable.all);
		sortMenu.add(1, R.id.action_select_mood, 1, styleText("\u0645\u062d\u0628\u0648\u0628\u06cc\u062a")).setIcon(
				R.drawable.fav);
		sortMenu.add(1, R.id.del, 2, styleText("\u062d\u0630\u0641 \u0634\u062f\u0647 \u0647\u0627")).setIcon(
				R.drawable.trash);
		sortMenu.add(1, R.id.read, 3, styleText("\u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f\u0647 \u0647\u0627")).setIcon(
				R.drawable.check);
		// The submenu's own item is always shown in the action bar with the filter icon.
		final MenuItem mi = sortMenu.getItem();
		mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		mi.setIcon(R.drawable.filter);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		
		// Menu items are ignored while the category list is showing. Handled items also return
		// false.
		if (switcher.getCurrentView() == mainList)
			return false;
		else {
			
			switch (item.getItemId()) {
			// Opens a mood dialog. Its cancel and confirm listeners receive this fragment, and the
			// confirm listener also receives the dialog.
			case R.id.action_select_mood:

				final Dialog moodChoose = new Dialog(getSherlockActivity(),
						R.style.VORTEX_Theme_Translucent_NoTitleBar);
				moodChoose.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
				moodChoose.setContentView(R.layout.dialog_select_mood);
				moodChoose.setTitle(getString(R.string.selectMem));
				moodChoose.setCancelable(true);
				moodChoose
						.setOnCancelListener(new MoodCancelListener(this));
				Button accept = (Button) moodChoose
						.findViewById(R.id.accept);
				accept.setOnClickListener(new MoodConfirmListener(this,
						moodChoose));

				moodChoose.show();
				break;

			// The all, del and read items each rebuild the repository for the current stat id with
			// their keyword, go back to the first page and reload.
			case R.id.all:
				
				String statId =((MoodListAdapter) ((SwingLeftInAnimationAdapter) childList
								.getAdapter()).getDecoratedBaseAdapter()).getStatId();
				contentAdapter = new MessageRepository(getSherlockActivity(),
						statId, "all");
				offset = 0;
				new ItemLoadTask(AllFoodGridyFragment.this, statId)
						.execute();
				break;

			case R.id.del:
				String statId2 = ((MoodListAdapter) ((SwingLeftInAnimationAdapter) childList
						.getAdapter()).getDecoratedBaseAdapter()).getStatId();
				contentAdapter = new MessageRepository(getSherlockActivity(),
						statId2, "del");
				offset = 0;
				new ItemLoadTask(AllFoodGridyFragment.this, statId2)
						.execute();

				break;
			case R.id.read:
				String statId3 = ((MoodListAdapter) ((SwingLeftInAnimationAdapter) childList
						.getAdapter()).getDecoratedBaseAdapter()).getStatId();
				contentAdapter = new MessageRepository(getSherlockActivity(),
						statId3, "read");
				offset = 0;
				new ItemLoadTask(AllFoodGridyFragment.this, statId3)
						.execute();
				break;
			}
			return false;
		}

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
	public void seekTo(int i) {
		mediaPlayer.seekTo(i);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	/**
	 * Always reports 0 percent buffered.
	 */
	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public boolean canPause() {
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

	/**
	 * Hands this fragment to the controller as its player control, then posts PopupRunnable on the
	 * handler.
	 */
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d("AudioPlayer", "onPrepared");
		mediaController.setMediaPlayer(this);
		handler.post(new PopupRunnable(this));

	}
}
