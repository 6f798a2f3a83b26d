/*
 * Hands the edit field's whole current text, as a String, to a TextChangeCallback on every change;
 * only onTextChanged does work, and the other two TextWatcher hooks are empty.
 */
package vortex.ActionBarVortex.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands the field's text to the callback after each change.
 */
final class ClearTextWatcher implements TextWatcher {
	final EditText editText;
	final TextChangeCallback callback;

	ClearTextWatcher(EditText editText, TextChangeCallback callback) {
		this.editText = editText;
		this.callback = callback;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// An emptied field gives the callback an empty string.
		callback.onTextChanged(editText.getText().toString());
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
