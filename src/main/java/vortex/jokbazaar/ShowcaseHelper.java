/*
 * Holds the state shared by the showcase runnables: the context, the showcase view they create,
 * and a config object whose fields a and f are set to true and false.
 */
package vortex.jokbazaar;

import android.content.Context;

import com.github.espiandev.showcaseview.ShowcaseView;

public final class ShowcaseHelper {
    com.github.espiandev.showcaseview.l config;
    ShowcaseView showcaseView;
    Context context;

    public ShowcaseHelper(Context context) {
        config = new com.github.espiandev.showcaseview.l();
        this.context = context;
        config.a = true;
        config.f = false;
    }
}
