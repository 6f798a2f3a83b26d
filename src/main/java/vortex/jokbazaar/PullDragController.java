package vortex.jokbazaar;

import android.view.MotionEvent;
import android.view.View;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;

/**
 * Touch listener of a main list: the pull-to-refresh attacher and the drag handles (drag_pivot,
 * dragging from the finger's down) see each touch.
 */
final class PullDragController extends DragSortController {
	final PullToRefreshAttacher attacher;

	PullDragController(DragSortListView list, PullToRefreshAttacher pulls) {
		super(list, R.id.drag_pivot, ON_DOWN, FLING_REMOVE);
		attacher = pulls;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The attacher sees every touch first and its result is ignored, so pull-to-refresh never
		// blocks the drag handling.
		attacher.onTouch(view, event);
		return super.onTouch(view, event);
	}
}
