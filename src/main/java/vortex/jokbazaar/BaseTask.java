package vortex.jokbazaar;

import android.os.AsyncTask;

/**
 * The background task the app's loaders extend.
 */
abstract class BaseTask extends AsyncTask<Object, Object, Object> {
}
