/*
 * Runnable that shows a showcase overlay pointing at the action bar's home view, using the
 * helper's context, which must be a MainNew activity, and the helper's config.
 */
package vortex.jokbazaar;

import android.view.View;

import com.github.espiandev.showcaseview.ShowcaseView;

final class MenuShowcaseRunnable implements Runnable {
    final ShowcaseHelper helper;

    MenuShowcaseRunnable(ShowcaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        helper.showcaseView = new ShowcaseView(helper.context);

        View home = ((MainNew) helper.context).findViewById(android.R.id.home);

        // fall back to the ActionBarSherlock home view on older devices
        if (home == null) {
            home = ((MainNew) helper.context).findViewById(R.id.abs__home);
        }

        // The view built here replaces the one created above on the helper; then its b and a
        // methods are called, in that order.
        helper.showcaseView = ShowcaseView.a(home, (MainNew) helper.context, "منوی کناری", "تنظیمات و کلی چیزای دیگر در این قسمت هستن!", helper.config);
        helper.showcaseView.b();
        helper.showcaseView.a();
    }
}
