/*
 * Fills each requested home-screen widget with a message drawn at random and wires its buttons.
 * onStart only shows a notice when the db_path preference is missing. Otherwise it sets the
 * licensed flag when the app_instance preference, decoded against the device id, equals "true".
 * For each widget id in the intent, it then reads one message row and its category name and builds
 * RemoteViews. The shown text and the shared text depend on the licensed flag. The service stops
 * itself after this single pass.
 */
package vortex.jokbazaar;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.Random;

import vortex.jokbazaar.model.SmsMessage;
import vortex.jokbazaar.text.CustomTypefaceSpan;

public class widgetUpdatorService extends Service{
	private boolean licensed=false;
/**
 * Colors the whole text with one fixed ARGB color and applies the user's preferred typeface. If
 * adding the typeface span throws, the text keeps only the color.
 */
private Spannable styleText(String txt)
{
	Spannable word = new SpannableString(txt);
	word.setSpan(new ForegroundColorSpan(Color.parseColor("#ff161e28")), 0, word.length(), 0);
	final Typeface font=MyApp.loadPreferredTypeface(this);
	try {
		word.setSpan(new CustomTypefaceSpan(font), 0, word.length(),
	            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
	} catch (Exception e) {
		
	}

	return word;
}
@Override
public void onStart(Intent intent,int startId){
	boolean ran=PreferenceManager.getDefaultSharedPreferences(this).contains("db_path");
	// Without db_path a toast is shown and no widget is touched.
	if(!ran)
		Toast.makeText(this,"ابتدا باید وارد برنامه شوید!", Toast.LENGTH_LONG).show();
	else{
		AppWidgetManager theManager = AppWidgetManager.getInstance(getApplicationContext());
		// The intent must carry EXTRA_APPWIDGET_IDS. The next button's intent below passes the
		// same array back on each rerun.
		int[] ids=intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		ComponentName thisWidget = new ComponentName(getApplicationContext(),VortexWidgetProvider.class);
		int[] allWidgetIds = theManager.
		                     getAppWidgetIds(thisWidget);
		String id=DeviceIdProvider.getDeviceId(this);
		String device_p;
		final String literal="true";
		device_p=MyApp.xorDecodeBase64Quiet(PreferenceManager.getDefaultSharedPreferences(this)
				.getString("app_instance", ""), id);
		if(device_p.equals(literal))
			licensed=true;
		// One generator, seeded with the current time, draws a number for each widget in turn.
		Random generator = new Random(System.currentTimeMillis());
		for(int i=0;i<ids.length;++i){
			// nextInt yields 0 through 37345. The query then takes one row whose _id is at least
			// the draw; for example, a draw of 500 selects some row with _id of 500 or more.
			int randomId = generator.nextInt(37346);
			SQLiteDatabase db=JokbazaarDatabase.getInstance(this).getWritableDatabase();
			Cursor messageRow=db.rawQuery("select _id,body,parentID from "+DbConstants.contentTable+" where _id>="+randomId+" limit 1",null);
			SmsMessage msg=null;
			if(messageRow.getCount()>0){
				messageRow.moveToFirst();
				msg=new SmsMessage(messageRow.getString(1),messageRow.getString(0),messageRow.getInt(2));
			}
			messageRow.close();
			RemoteViews remoteViews = new RemoteViews( getPackageName(), R.layout.widgetlayout);
			StringBuilder head=new StringBuilder();
			// parentID refers to a reference_table row. If no row matches, catName stays empty and
			// the label begins with a newline before the body.
			String pid=Integer.toString(msg.getParentId());
			Cursor nameRow=db.rawQuery("select name" +
					"  from reference_table  where _id="+pid, null);
			String catName="";
			if(nameRow.getCount()>0){
				nameRow.moveToFirst();
				catName=nameRow.getString(0);
			}
			nameRow.close();
			head.append(catName).append("\n").append(msg.getBody());
			String label=head.toString();

			// Unlicensed widgets show a fixed notice instead of the message.
			if(licensed){
				remoteViews.setTextViewText(R.id.update, styleText(label));
			}
			else{
				remoteViews.setTextViewText(R.id.update
					, styleText("این امکان در نسخه رایگان غیر فعال است!"));
			}

			final Intent shareIntent=new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The share text also becomes the SMS body below. It is a fixed text unless licensed,
			// in which case it is the message body.
			String share="هه هه هه زرنگی! خو نسخه کاملشو بگیر دیگه خسیس!";
			if(licensed)
				share=msg.getBody();
			shareIntent.putExtra(Intent.EXTRA_TEXT, share);
	   		 // Using ids[i] as the request code keeps each widget's PendingIntents apart.
	   		 // FLAG_CANCEL_CURRENT replaces an earlier matching one, so the newest extras take
	   		 // effect.
	   		 PendingIntent sharePending 
	   		   = PendingIntent.getActivity(this,ids[i],shareIntent,PendingIntent.FLAG_CANCEL_CURRENT);
	   		 remoteViews.setOnClickPendingIntent(R.id.widgetPlay, sharePending);
	   		 
	   		final Intent nextIntent=new Intent(this,widgetUpdatorService.class);
	   		// The full id array is passed back, so pressing next on one widget reruns the service
	   		// for every widget in that array.
	   		nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
	   		 PendingIntent nextPending 
	   		   = PendingIntent.getService(this,ids[i],nextIntent,PendingIntent.FLAG_CANCEL_CURRENT);
	   		 remoteViews.setOnClickPendingIntent(R.id.next, nextPending);
	   		 
	   		final Uri sms_uri = Uri.parse("smsto:");
			 final Intent sms_intent = new Intent(android.content.Intent.ACTION_SENDTO, sms_uri);
			sms_intent.putExtra("sms_body",share);
			
	   		 PendingIntent smsPending 
	   		   = PendingIntent.getActivity(this,ids[i],sms_intent,PendingIntent.FLAG_CANCEL_CURRENT);
	   		 remoteViews.setOnClickPendingIntent(R.id.widgetStop, smsPending); 
	   		 
	   		Intent openIntent=new Intent(this,MainNew.class);
	   		 PendingIntent openPending 
	   		   = PendingIntent.getActivity(this,ids[i],openIntent,PendingIntent.FLAG_CANCEL_CURRENT);
	   		 remoteViews.setOnClickPendingIntent(R.id.goFullScreen, openPending); 
	   		 
	  		
	   		theManager.updateAppWidget(ids[i], remoteViews);
		}
	}
	// All widget updates happen synchronously in onStart, so the service can stop as soon as the
	// loop ends.
	stopSelf();
	super.onStart(intent, startId);
}
@Override
public IBinder onBind(Intent arg0) {
	return null;
}
}
