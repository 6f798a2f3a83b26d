/*
 * Wraps an activity's screen in a DrawerLayout side menu and wires its actions. inflateDrawer must
 * run before setUp. setUp moves the activity's first content view into the inflated drawer and
 * attaches the drawer listener, action bar helper and ActionBarDrawerToggle. It then fills the
 * product list when a db_path preference exists, marks the current screen's entry and styles the
 * action bar title. Fixed entries go to onClick, which opens rating, sharing or other screens;
 * product rows go through MenuItemClickListener to launchApp. onKeyBack and onConfigChanged pass
 * back-key and configuration events to the drawer and toggle.
 */
package vortex.jokbazaar.drawer;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Comparator;
import java.util.List;

import vortex.jokbazaar.JokbazaarDatabase;
import vortex.jokbazaar.MainNew;
import vortex.jokbazaar.MyApp;
import vortex.jokbazaar.Product;
import vortex.jokbazaar.R;
import vortex.jokbazaar.aboutUs;
import vortex.jokbazaar.generalPreferenceActivity;

public final class NavigationDrawerController implements android.view.View.OnClickListener {
    SherlockFragmentActivity activity;
    private boolean menuShown = false;
    private boolean contentMoved = false;
    private DrawerLayout drawer;
    ActionBarDrawerToggle drawerToggle;
    ActionBarHelper actionBarHelper;
    private ListView menuList;
    

    /**
     * Orders products by priority with 0 first. ProductComparator receives this controller as its
     * owner.
     */
    final Comparator<Product> productOrder = new ProductComparator(this);

    // Reads the stored icon blob of the named product.
    Drawable loadProductIcon(final String productName) {
        // The bound parameter matches pname exactly, and only the first matching row's picon blob
        // is read.
        byte[] icon = null;
        final Cursor cursor = JokbazaarDatabase.getInstance(activity).getWritableDatabase()
                .rawQuery("SELECT picon FROM products where pname=?", new String[] { String.valueOf(productName) });
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            icon = cursor.getBlob(0);
        }
        cursor.close();
        // The blob's bytes are decoded into a Drawable, with productName given as its source name.
        return Drawable.createFromStream(new ByteArrayInputStream(icon), productName);
    }

    public NavigationDrawerController(final SherlockFragmentActivity mActivity){
        activity = mActivity;
    }

    public final void inflateDrawer() {
        // Inflated with no parent, so the drawer stays detached until setUp adds it to the content
        // frame.
        drawer = (DrawerLayout) LayoutInflater.from(activity).inflate(R.layout.drawer_layout, null);
    }

    public final void setUp() {
        contentMoved = true;
        final ViewGroup mContent = (ViewGroup) activity.findViewById(android.R.id.content);
        // android.R.id.content is the frame that holds the activity's layout. Its first child is
        // taken as the screen's main view and moved inside the drawer.
        final View originalContent = mContent.getChildAt(0);
        mContent.removeView(originalContent);
        mContent.addView(drawer);

        // Index 0 makes the original screen the DrawerLayout's first child, which DrawerLayout
        // treats as main content, ahead of the menu views from drawer_layout.
        drawer.addView(originalContent, 0);
        drawer.setDrawerListener(new DrawerEventListener(this));

        actionBarHelper = new ActionBarHelper(this);
        actionBarHelper.setupActionBar();

        // The toggle needs the drawer and the action bar setup done above. syncState then makes
        // the indicator match whether the drawer is open.
        drawerToggle = new ActionBarDrawerToggle(activity, drawer, R.drawable.ic_navigation_drawer, R.string.fm_open, R.string.fm_cancel);
        drawerToggle.syncState();

        menuList = (ListView) drawer.findViewById(R.id.list);
        // Without the db_path preference the list gets no adapter here. refreshMenu is the only
        // other place in this class that installs one.
        if (PreferenceManager.getDefaultSharedPreferences(activity).contains("db_path"))
            menuList.setAdapter(new DrawerMenuAdapter(this, activity));

        menuList.setOnItemClickListener(new MenuItemClickListener(this));
        // Only MainNew and aboutUs get a highlighted entry here. Under any other activity, the
        // entries keep the state they were inflated with.
        if(this.activity instanceof MainNew){
        	 this.highlightItem(R.id.all_foods);
            this.unhighlightItem(R.id.about_us);
            this.unhighlightItem(R.id.general);
        }

        if(this.activity instanceof aboutUs){
        	this.unhighlightItem(R.id.all_foods);
            this.highlightItem(R.id.about_us);
            this.unhighlightItem(R.id.general);
        }
	    Typeface tf=Typeface.createFromAsset(activity.getAssets(), "Far_DastNevis.otf");
	    // Looks up the platform's action bar title id by name. A result of 0 means no such id
	    // exists, so ActionBarSherlock's own title id is used instead.
	    int identifier = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
	    
	    if (identifier == 0) {
	        identifier = com.actionbarsherlock.R.id.abs__action_bar_title;
	    }
	    TextView title = (TextView)activity.findViewById(identifier);
	    // Styling is skipped when findViewById finds no title view.
	    if (title != null) {
	        title.setTypeface(tf);
	        title.setTextColor(Color.WHITE);
	        title.setGravity(Gravity.CENTER);
	    }
	    // All five fixed entries share this controller's onClick, which switches on the clicked
	    // view's id.
	    drawer.findViewById(R.id.all_foods).setOnClickListener(this);
	    drawer.findViewById(R.id.about_us).setOnClickListener(this);
	    drawer.findViewById(R.id.general).setOnClickListener(this);
	    drawer.findViewById(R.id.rate).setOnClickListener(this);
	    drawer.findViewById(R.id.share_app).setOnClickListener(this);
	    com.a.a.c.a(drawer.findViewById(R.id.vortex_text));
	       }

    

    /**
     * Returns null both when inflateDrawer has not created the drawer and when the id is not
     * inside it.
     */
    public final View findMenuView(final int id) {
        if (drawer != null) {
            final View v = drawer.findViewById(id);
            if (v != null)
                return v;
        }
        return null;
    }

    public final void isMenuShown() {
        boolean shown = menuShown;
    }

    public final DrawerLayout getDrawer() {
        return drawer;
    }

    /**
     * Consumes the back key only while a drawer on either side is open, and closes all drawers.
     * Otherwise it returns false so the caller handles back itself.
     */
    public final boolean onKeyBack(final int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK && (drawer.isDrawerOpen(Gravity.LEFT) || drawer.isDrawerOpen(Gravity.RIGHT))) {
            drawer.closeDrawers();
            return true;
        }
        return false;
    }

    /**
     * Every entry with this id must contain a drawer_menu_item_selected child. The selected state
     * and the marker's visibility change together.
     */
    private void highlightItem(final int id) {
        final View v = drawer.findViewById(id);
        v.setSelected(true);
        v.findViewById(R.id.drawer_menu_item_selected).setVisibility(View.VISIBLE);
    }

    private void unhighlightItem(final int id) {
        final View v = drawer.findViewById(id);
        v.setSelected(false);
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // when selection moves.
        v.findViewById(R.id.drawer_menu_item_selected).setVisibility(View.INVISIBLE);
    }
 

	@Override
	public final void onClick(final View clicked) {
        
        switch (clicked.getId()){
            case R.id.rate:
            	Intent rateIntent=new Intent(Intent.ACTION_VIEW,Uri.parse("bazaar"+"://details?id="+activity.getApplicationInfo().packageName));
            		 rateIntent.setAction(Intent.ACTION_EDIT);
            	
            	MyApp.launchOrPromptBazaar(activity, rateIntent);
            	break;
            case R.id.share_app:
        		// Sharing sends the installed APK file itself. The package's sourceDir path
        		// becomes a file Uri in an ACTION_SEND stream extra with the APK MIME type, and
        		// the user picks the target from a chooser.
        		PackageManager manager = activity.getPackageManager();
         
        		ApplicationInfo app2share = null;
        		try {
        			app2share = manager.getApplicationInfo("vortex.jokbazaar", 0);
        		} catch (PackageManager.NameNotFoundException e) {
        			e.printStackTrace();
        		}         
        			Log.d("", "Installed package :" + app2share.packageName);
        			Log.d("", "Apk file path:" + app2share.sourceDir);
        			
        			// share single apk file 
        			
        			final Intent share = new Intent(android.content.Intent.ACTION_SEND);
        			share.setType("application/vnd.android.package-archive");
        			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(
        					app2share.sourceDir)));
        			activity.startActivity(Intent.createChooser(share,"فرستادن فایل نصبی..."));
                   break;
        	case R.id.all_foods:
        		Intent mainIntent = new Intent(activity, MainNew.class);
            	mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            	activity.startActivity(mainIntent);
            break;
            case R.id.about_us:
            	Intent about = new Intent(activity, aboutUs.class);
        		// REORDER_TO_FRONT brings an existing instance of the screen forward instead of
        		// stacking a new copy on the back stack.
        		about.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        		activity.startActivity(about);
            break;
            case R.id.general:
            	Intent prefs = new Intent(activity, generalPreferenceActivity.class);
        		prefs.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        		activity.startActivity(prefs);
            break;
           
        }
       
    }

    public final void onConfigChanged(final Configuration newConfig) {
        // drawerToggle exists only after setUp, so this must not be called earlier.
        drawerToggle.onConfigurationChanged(newConfig);
    }
    public final void refreshMenu(){
    	// Needs menuList, which setUp assigns, and always replaces any existing adapter with a
    	// fresh DrawerMenuAdapter.
    	menuList.setAdapter(new DrawerMenuAdapter(this, activity));
    }

   /**
    * Scans every launcher activity on the device and starts the first one whose package name
    * matches, ignoring case. It starts it in a new task with that exact component set. If nothing
    * matches, the method returns quietly; if starting fails with ActivityNotFoundException, a
    * toast naming the package is shown.
    */
   public final void launchApp(String packageName) {
	      try {
	         Intent mIntent = new Intent(Intent.ACTION_MAIN);
	         mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	         mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	         final PackageManager pm = activity.getPackageManager();
	         final List<ResolveInfo> appList = pm.queryIntentActivities(mIntent, 0);
	         for (ResolveInfo applications : appList) {
	            if (applications.activityInfo.packageName.equalsIgnoreCase(packageName)) {
	               final String pName = applications.activityInfo.packageName;
	               final String main  = applications.activityInfo.name;
	               final ComponentName componentName = new ComponentName(pName, main);
	               Intent i = new Intent(Intent.ACTION_MAIN);
	               i.addCategory(Intent.CATEGORY_LAUNCHER);
	               i.setComponent(componentName);
	               i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	               activity.startActivity(i);
	               return;
	            }
	         }
	      } catch (ActivityNotFoundException e) {
	         Toast.makeText(activity.getApplicationContext(),
	                        "There was a problem loading the application: "+packageName,
	                        Toast.LENGTH_SHORT).show();
	      }
	   }
}
