/*
 * A ScrollView that, once a second finger touches, records every pointer's position on each move.
 * It draws dashed red outlines joining consecutive points. Each onDraw advances the dash phase and
 * invalidates again, so the dashes keep moving while points are held.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;

public class MultitouchView extends ScrollView {

	/**
	 * Created in initPaint, which both constructors call, so onDraw never sees null.
	 */
	private ArrayList<PointF>   points     = null;
	private Paint               paint      = null;
	private boolean             pointerDown= false;
	/**
	 * Offset into the 7-on, 7-off dash pattern. It grows by one per frame, and the pattern repeats
	 * every 14 steps.
	 */
	private int dashPhase= 0;

	//-----------------------------------------------------------------------------------
	public MultitouchView(
			Context context
			, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	//-----------------------------------------------------------------------------------
	public MultitouchView(
			Context context
			, AttributeSet attrs
			, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	//-----------------------------------------------------------------------------------
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// draw all the points
		float x, y, x2, y2;
		// With a single point the loop draws nothing, but the phase still advances and another
		// frame is requested.
		if (points.size() > 0) {
			DashPathEffect dash = new DashPathEffect(new float[] {7, 7},  dashPhase);
			paint.setPathEffect(dash);
			// Each pair p-1, p gets a dot, a 20-radius ring at both ends, a joining line, and a
			// 10-radius ring at its midpoint. Inner points of three or more are therefore drawn
			// twice. For example, (0,0) and (100,40) give a midpoint of (50,20).
			for (int p=1; p<points.size(); p++) {
				x = points.get(p-1).x;
				y = points.get(p-1).y;
				x2 = points.get(p).x;
				y2 = points.get(p).y;
				PointF mid = new PointF();
				mid.set( ( x +x2 ) / 2, (y2 + y) / 2 );
				canvas.drawCircle(points.get(p-1).x, points.get(p-1).y, 1, paint);
				canvas.drawCircle(points.get(p-1).x, points.get(p-1).y, 20, paint);
				canvas.drawCircle(points.get(p).x  , points.get(p).y  , 1, paint);
				canvas.drawCircle(points.get(p).x  , points.get(p).y  , 20, paint);
				canvas.drawLine(points.get(p-1).x, points.get(p-1).y, points.get(p).x  , points.get(p).y, paint);
				canvas.drawCircle(mid.x  , mid.y  , 10, paint);
			}
			// Requesting another frame after shifting the phase makes the dashes appear to crawl
			// along the outlines.
			dashPhase++;
			invalidate();
		} // if
	}

	//-----------------------------------------------------------------------------------
	@Override 
	public boolean onTouchEvent(MotionEvent event) {
		// Calling super first keeps normal scrolling working alongside the recording.
		super.onTouchEvent(event);

		// Masking removes the pointer-index bits, so secondary-pointer events match their
		// constants.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			invalidate();
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			pointerDown = true;
			recordPointers(event);
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			// Moves with only one finger down are ignored; recording starts only after a second
			// pointer arrives.
			if (pointerDown) {
				recordPointers(event);
				invalidate();
			} // if
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any secondary pointer stops recording. The last recorded points stay in the
			// list and keep being drawn.
			pointerDown = false;
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	} // onTouchEvent

	//-----------------------------------------------------------------------------------
	private void initPaint(){
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStrokeWidth(1);
		// STROKE draws the circles as outlines rather than filled discs.
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		points = new ArrayList<PointF>();
	}

	//-----------------------------------------------------------------------------------
	private void recordPointers(MotionEvent event) {
		// The list is rebuilt from scratch, so it always holds exactly the current pointers in
		// index order.
		points.clear();
		for(int p=0; p<event.getPointerCount(); p++){
			// getX/getY take the pointer index, not the pointer id
			points.add(new PointF(event.getX(p), event.getY(p)));
		}
	}

} // MultitouchView
