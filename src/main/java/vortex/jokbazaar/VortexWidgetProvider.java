package vortex.jokbazaar;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * The home-screen widget: each update hands the widget ids to widgetUpdatorService, which fills
 * them.
 */
public class VortexWidgetProvider extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent intent = new Intent(context, widgetUpdatorService.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		// The ids travel as EXTRA_APPWIDGET_IDS, the key the service must read. Nothing is drawn
		// here.
		context.startService(intent);
	}
}
