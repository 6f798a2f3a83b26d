/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it is focused
 * and holds text. A touch inside the icon's area empties the field. The view registers itself as
 * its own touch and focus listener and keeps any caller's listeners so it can pass events on to
 * them. A ClearTextWatcher, given this view for both arguments, is added so that text edits can
 * update the icon.
 */
package vortex.ActionBarVortex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClearableEditText extends EditText
		implements View.OnFocusChangeListener, View.OnTouchListener, TextChangeCallback {
	private Drawable clearIcon;
	private OnFocusChangeListener userFocusListener;
	private OnTouchListener userTouchListener;
	private ClearCallback callback;

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Stores the caller's listener instead of replacing this view's own listener, which init
	 * installs through the super method.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		this.userTouchListener = l;
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		this.userFocusListener = l;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = true;
		if (getCompoundDrawables()[2] != null) {
			// A touch counts as on the icon when x lies within the icon's width, left of the right
			// padding. For example, with width 300, padding 10 and icon 24, any x above 266
			// counts.
			boolean isTouchInEditTextInput = event.getX() > (getWidth()
					- ClearableEditText.this.getPaddingRight() - clearIcon
							.getIntrinsicWidth());

			if (isTouchInEditTextInput) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					setText("");
				}
				// Every event inside the icon area is consumed, so the caller's listener never
				// sees it, but only ACTION_UP clears the text.
				return true;
			}

		}

		// Outside the icon area, the caller's listener decides the result, which is false when no
		// listener is set.
		consumed = userTouchListener != null && userTouchListener.onTouch(v, event);

		return consumed;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			showClearIcon(TextHelper.hasText(getText()));
		} else {
			showClearIcon(false);
		}

		if (userFocusListener != null) {
			userFocusListener.onFocusChange(v, hasFocus);
		}
	}

	@Override
	public final void onTextChanged(String text) {
		// Text changes while the field is unfocused leave the icon as it is.
		if (isFocused()) {
			showClearIcon(TextHelper.hasText(text));
		}
	}

	private void init() {
		// A right drawable already supplied, for example from XML, is kept. Otherwise the
		// framework's ic_clear drawable is used, or presence_offline when that lookup returns 0.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			Resources resources = getResources();
			int id = getResources().getIdentifier("ic_clear", "drawable",
					"android");

			clearIcon = resources
					.getDrawable((id == 0) ? android.R.drawable.presence_offline : id);
		}
		// setCompoundDrawables uses the bounds the drawable already has, so they must be set
		// before the icon is ever shown.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());

		showClearIcon(false);

		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);

		addTextChangedListener(new ClearTextWatcher(this, this));
	}

	private void showClearIcon(boolean show) {
		Drawable icon = show ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], icon, getCompoundDrawables()[3]);
	}

}
