/*
 * Draws a rounded bar that slides across the view to mark the current page of a bound ViewPager,
 * and lets touches on the view drive that pager. Binding registers the indicator as the pager's
 * page-change listener. Scroll callbacks store the page index and fractional offset, request a
 * redraw and forward to an optional outside listener, and onDraw turns those two values into the
 * bar's position. Drags past the paging slop become fake drags on the pager, and taps on the outer
 * thirds step one page. When fading is enabled, one shared runnable is cancelled while the pager
 * moves and rescheduled once it rests.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VortexPageIndicator extends View implements PageIndicator {

	/**
	 * Kept so dipToPixels can reach the display density on every draw.
	 */
	private Context context;

    boolean fadesOut;
    private int fadeDelay;
    private int fadeLength;

    /**
     * Derived in the constructor from fadeLength: a fadeLength of 300 gives 300 / 30 = 10, and 255
     * / 10 = 25.
     */
    int fadeAlpha;

    /**
     * The same instance is posted, delayed and removed everywhere, so removeCallbacks cancels
     * exactly what was scheduled.
     */
    private final Runnable fadeRunnable = new FadeRunnable(this);

    private int scrollState;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchSlop;
    private float lastMotionX = -1;
    /**
     * -1 means no pointer is tracked; ACTION_DOWN sets it and ACTION_UP or ACTION_CANCEL resets
     * it.
     */
    private int activePointerId = -1;
    private boolean isDragging;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentPage;
    /**
     * Fraction of the way from currentPage toward the next page, as reported by onPageScrolled;
     * onPageSelected zeroes it when it snaps the bar.
     */
    private float pageOffset;

	public VortexPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiUnderlinePageIndicatorStyle);
	}

	public VortexPageIndicator(Context context, AttributeSet attrs,	int defStyle) {
		super(context, attrs, defStyle);
        this.context = context;
        // In edit mode, resources and styles are not loaded, so a layout preview keeps the default
        // paint color, a zero touch slop and no fade.
        if(!isInEditMode()){
	        // Load defaults from resources
	        final Resources res = getResources();
	        final boolean defaultFades = res.getBoolean(R.bool.default_underline_indicator_fades);
	        final int defaultFadeDelay = res.getInteger(R.integer.default_underline_indicator_fade_delay);
	        final int defaultFadeLength = res.getInteger(R.integer.default_underline_indicator_fade_length);
	        final int defaultSelectedColor = res.getColor(R.color.default_underline_indicator_selected_color);
	        // Retrieve styles attributes
	        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator, defStyle, 0);
	        final boolean fades = a.getBoolean(R.styleable.UnderlinePageIndicator_fades, defaultFades);
	        // fadesOut starts false, so here only an enabled fade changes state, and it posts the
	        // runnable once to start fading.
	        if (fades != fadesOut) {
	            fadesOut = fades;
	            if (fades) {
	                post(fadeRunnable);
	            } else {
	                removeCallbacks(fadeRunnable);
	                paint.setAlpha(0xFF);
	                invalidate();
	            }
	        }
	        // Color used to draw the selected page "underline"
	        paint.setColor(a.getColor(R.styleable.UnderlinePageIndicator_selectedColor, defaultSelectedColor));
	        invalidate();
	        // Delay before fading the indicator and length of time to take to fade it
	        fadeDelay = a.getInteger(R.styleable.UnderlinePageIndicator_fadeDelay, defaultFadeDelay);
	        fadeLength = a.getInteger(R.styleable.UnderlinePageIndicator_fadeLength, defaultFadeLength);
	        fadeAlpha = 0xFF / (fadeLength / 30);
	        
	        Drawable background = a.getDrawable(R.styleable.UnderlinePageIndicator_android_background);
	        if (background != null) {
	            setBackgroundDrawable(background);
	        }
	
	        a.recycle();
	        final ViewConfiguration configuration = ViewConfiguration.get(context);
	        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }
	}
    
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null) {
			return;
		}
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        
        // A shrunken adapter can leave currentPage past the end, so the pager is moved to the last
        // page and a new draw is requested instead of drawing past the edge.
        if (currentPage >= count) {
        	// Move both the ViewPager and the indicator to the last page
        	final int lastPage = count - 1;
        	if (viewPager == null) {
        		throw new IllegalStateException("ViewPager has not been bound.");
        	}
        	viewPager.setCurrentItem(lastPage);
        	currentPage = lastPage;
        	invalidate();
        	return;
        }
		
		int paddingLeft = getPaddingLeft();
		// Each page gets an equal slice of the padded width: with width 330, 15 px padding on each
		// side and 3 pages, each slice is 100.
		float pageWidth = (getWidth() - paddingLeft - getPaddingRight()) / (1f * count);
        // Calculate views bounds
        RectF bounds = new RectF();

        // In that example, page 1 at offset 0.5 puts the left edge at 15 + 1.5 * 100 = 165, so the
        // bar glides between slots during a scroll.
        float left = paddingLeft + (currentPage + pageOffset) * pageWidth;
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        bounds.left = left;
        bounds.top = dipToPixels(5);
        bounds.right = bounds.left + pageWidth;
        bounds.bottom = dipToPixels(35);
        // The bar runs from 5 dp to 35 dp down from the top, whatever the padding, and has 5 dp
        // corner radii.
        canvas.drawRoundRect(bounds, dipToPixels(5), dipToPixels(5),
				paint);
	}

    /** 
     * This method converts dp unit to equivalent device specific value in pixels. 
     *  
     * @param dip A value in dp (Device independent pixels). Which we need to convert into pixels 
     * @return A value to represent Pixels equivalent to dp according to device 
     */
	private int dipToPixels(int dip) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // With density 1.5, 5 dp becomes round(7.5) = 8 px.
        return Math.round(metrics.density * dip);
	}
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that the base View consumes are not treated as paging gestures.
		if (super.onTouchEvent(event)) {
			return true;
		}
		if ((viewPager == null) || (viewPager.getAdapter().getCount() == 0)) {
			return false;
		}

		final int action = event.getAction() & MotionEvent.ACTION_MASK;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = MotionEventCompat.getPointerId(event, 0);
			lastMotionX = event.getX();
			break;

		case MotionEvent.ACTION_MOVE: {
			final int activePointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
			final float x = MotionEventCompat.getX(event, activePointerIndex);
			final float deltaX = x - lastMotionX;

			// A drag starts only after the finger moves more than touchSlop from the last recorded
			// x. From then on every move is forwarded, and lastMotionX advances so each fake drag
			// gets only the new delta.
			if (!isDragging) {
				if (Math.abs(deltaX) > touchSlop) {
					isDragging = true;
				}
			}

			if (isDragging) {
				lastMotionX = x;
				// Drag only while a fake drag is running or could be started
				if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
					viewPager.fakeDragBy(deltaX);
				}
			}
			break;
		}

		// A finger that lands later becomes the active pointer, so the drag follows the newest
		// touch.
		case MotionEvent.ACTION_POINTER_DOWN: {
			final int index = MotionEventCompat.getActionIndex(event);
			final float x = MotionEventCompat.getX(event, index);
			lastMotionX = x;
			activePointerId = MotionEventCompat.getPointerId(event, index);
			break;
		}

		case MotionEvent.ACTION_POINTER_UP:
			final int pointerIndex = MotionEventCompat.getActionIndex(event);
			final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
			if (pointerId == activePointerId) {
				// When the active finger lifts, the other of the first two pointers takes over,
				// and lastMotionX resets to that pointer's x so the drag does not jump.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
			}
			lastMotionX = MotionEventCompat.getX(event,
					MotionEventCompat.findPointerIndex(event, activePointerId));
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// A tap that never became a drag steps pages. With width 600, the middle is 300 and a
			// sixth is 100, so x below 200 goes back one page, x above 400 goes forward, and the
			// middle third does nothing. A cancel consumes the event without changing the page.
			if (!isDragging) {
				final int count = viewPager.getAdapter().getCount();
				final int width = getWidth();
				final float halfWidth = width / 2f;
				final float sixthWidth = width / 6f;

				if ((currentPage > 0)
						&& (event.getX() < halfWidth - sixthWidth)) {
					if (action != MotionEvent.ACTION_CANCEL) {
						viewPager.setCurrentItem(currentPage - 1);
					}
					return true;
				} else if ((currentPage < count - 1)
						&& (event.getX() > halfWidth + sixthWidth)) {
					if (action != MotionEvent.ACTION_CANCEL) {
						viewPager.setCurrentItem(currentPage + 1);
					}
					return true;
				}
			}

			// Clearing the drag state and ending any fake drag lets the pager settle on a page.
			isDragging = false;
			activePointerId = -1;
			if (viewPager.isFakeDragging())
				viewPager.endFakeDrag();
			break;
		}

		return true;
	}
    
	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing; binding a different one first removes the
		// listener from the old pager.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		// Binding must come first, because setCurrentItem throws when no pager is bound.
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		viewPager.setCurrentItem(item);
		// Setting currentPage here as well redraws the bar at the new page right away.
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		// A redraw is enough, because onDraw reads the adapter count on each pass.
		invalidate();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// The scroll callbacks read scrollState: dragging keeps the fade from being scheduled, and
		// only idle lets onPageSelected snap the bar.
		scrollState = state;
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
        if (fadesOut) {
            // Any pixel offset means the pager is moving, so a pending fade is cancelled and the
            // bar is drawn fully opaque. A pager at rest that is not being dragged schedules the
            // fade after fadeDelay.
            if (positionOffsetPixels > 0) {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
            } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(fadeRunnable, fadeDelay);
            }
        }
        invalidate();
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public final void onPageSelected(int position) {
        // Only when the pager is idle does this snap the bar to the page with zero offset and run
        // the fade runnable at once; during a scroll, the onPageScrolled calls that follow place
        // the bar.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
            fadeRunnable.run();
        }
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// Only the page index is restored; pageOffset keeps its value until the next scroll
		// callback.
		currentPage = savedState.currentPage;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		// The page index is the only indicator value saved with the base View state.
		savedState.currentPage = currentPage;
		return savedState;
	}
}
