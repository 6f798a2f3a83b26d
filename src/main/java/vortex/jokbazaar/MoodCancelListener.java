/*
 * Handles a dialog's cancel event for a ComingFragment with an empty body, so cancelling changes
 * no fragment state.
 */
package vortex.jokbazaar;

import android.content.DialogInterface;

final class MoodCancelListener implements android.content.DialogInterface.OnCancelListener {
    final ComingFragment fragment;
    MoodCancelListener(final ComingFragment self) { fragment = self; }

    @Override
    public final void onCancel(final DialogInterface unused) {
    }
}
