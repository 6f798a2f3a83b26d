/*
 * Applies the mood filter chosen in a dialog with four checkboxes. It builds a comma list of the
 * checked mood numbers, replaces the fragment's MessageRepository for the current category,
 * notifies the fragment and starts a new ItemLoadTask.
 */
package vortex.jokbazaar;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;

final class MoodConfirmListener implements android.view.View.OnClickListener {
    final Dialog dialog;
    final ComingFragment fragment;
    MoodConfirmListener(final ComingFragment self, final Dialog dialog) { fragment = self; this.dialog = dialog; }

    @Override
    public final void onClick(final View clicked) {
        final CheckBox bad = (CheckBox) dialog.findViewById(R.id.mood1);
        final CheckBox okay = (CheckBox) dialog.findViewById(R.id.mood2);
        final CheckBox good = (CheckBox) dialog.findViewById(R.id.mood3);
        final CheckBox awesome = (CheckBox) dialog.findViewById(R.id.mood4);

        // Each checked box adds its number and a comma. For example, checking bad and good gives
        // "1,3,", and cutting the trailing comma makes searchText "1,3".
        String filter = "";
        filter += bad.isChecked() ? "1," : "";
        filter += okay.isChecked() ? "2," : "";
        filter += good.isChecked() ? "3," : "";
        filter += awesome.isChecked() ? "4," : "";

        // The child list must already hold a SwingLeftInAnimationAdapter around a MoodListAdapter,
        // as ItemLoadTask installs, or these casts throw.
        final String cat = ((MoodListAdapter) ((SwingLeftInAnimationAdapter) fragment.childList.getAdapter()).getDecoratedBaseAdapter()).getStatId();

        // With nothing checked the filter is empty, so every mood "0,1,2,3,4" is queried,
        // searchText keeps its old value and the dialog is cancelled rather than dismissed.
        if(filter.length() < 2) {
            fragment.contentAdapter = new MessageRepository(fragment.getSherlockActivity(), cat, "0,1,2,3,4");
            fragment.onFilterChanged();
            new ItemLoadTask(fragment, cat).execute(new String[0]);
            dialog.cancel();
        } else {
            fragment.searchText = filter.substring(0, filter.length() - 1);
            fragment.contentAdapter = new MessageRepository(fragment.getSherlockActivity(), cat, fragment.searchText);
            fragment.onFilterChanged();
            new ItemLoadTask(fragment, cat).execute(new String[0]);
            dialog.dismiss();
        }
    }
}
