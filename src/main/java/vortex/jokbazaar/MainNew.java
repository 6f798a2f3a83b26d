/*
 * Main screen of the app. onCreate loads the default shared preferences into static fields and
 * moves an older premium flag to a new key. It then reads the premium flag to choose the menu, the
 * banner and the premium state. If no database path is stored it shows a storage-choice dialog;
 * otherwise it builds a six-page tab pager whose last page, index 5, opens first and gets back
 * presses and search queries. onCreate also adds a home-screen shortcut once and starts in-app
 * billing setup, with result handling in listener objects held in fields.
 */
package vortex.jokbazaar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;
import com.astuetz.PagerSlidingTabStrip;

import java.util.List;
import java.util.Vector;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;
import vortex.jokbazaar.billing.IabUtil;
import vortex.jokbazaar.billing.OnIabSetupFinishedListener;
import vortex.jokbazaar.billing.QueryInventoryFinishedListener;

public class MainNew extends DrawerActivity
                implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Static and assigned in onCreate, so code that reads it before the first onCreate sees null.
	 */
	public static SharedPreferences prefs;
	/**
	 * Taken once from prefs and reused; every write through it in this class is followed by
	 * commit.
	 */
	public static SharedPreferences.Editor editor;
	public static String favoriteAction = "sampledev.shekamoo.ACTION_FAVORATE";
	public static int themeStyle = R.style.Theme_Sherlock;
	/**
	 * Index 5 holds the AllFoodGridyFragment; onBackPressed and setupPager cast get(5) to that
	 * type.
	 */
	List<SherlockFragment> fragments;
	boolean pagerBusy;
	boolean premiumActive = false;
	final Handler handler = new Handler();
	IabUtil iabUtil;
	private boolean setupDone = false;
	private ViewPager pager;
	private boolean dialogShown = false;
	/**
	 * This flag and storageMounted are set by showStorageDialog from the external storage state.
	 */
	boolean storageWritable = false;
	boolean storageMounted = false;
	String backAgainMessage = new String();
	PullToRefreshAttacher pullToRefresh;
	protected String databasePath;
	private Drawable.Callback drawableCallback = new DrawableCallback(this);
	

	// Current state
	boolean showBuyPremium = true;

	public final boolean isPremium() {
		return this.premiumActive;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// An action bar window feature must be requested before setContentView, or the platform
		// throws.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.main);

		// Attach pull-to-refresh to this activity
		this.pullToRefresh = new PullToRefreshAttacher(this);
		// Must run before the steps below, all of which read prefs or write through editor.
		prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		editor = prefs.edit();
		// The key used to encode and decode the "app_instance" premium flag.
		String deviceId = DeviceIdProvider.getDeviceId(this);
		// Check for old instance
		try {
			// Migrates an older flag: a value under "app_version" keyed with ANDROID_ID that
			// decodes to "true" is rewritten under "app_instance" keyed with deviceId. Then
			// "app_version" is removed, so the migration runs at most once. Any exception is
			// swallowed and startup continues.
			if (prefs.contains("app_version")) {
				String android_id = Settings.Secure.getString(this.getContentResolver()
								, Settings.Secure.ANDROID_ID);
				if (MyApp.xorDecodeBase64(
						MainNew.prefs.getString("app_version", "")
						, android_id).equals("true")) {
					MainNew.editor.putString("app_instance"
							, MyApp.xorEncodeBase64("true", deviceId)).commit();
					MainNew.editor.remove("app_version").commit();
				}
			}
		} catch (Exception e) {
		}
		if (MyApp.xorDecodeBase64Quiet(prefs.getString(
							"app_instance"
							, ""), deviceId)
				.equals("true")) {
			premiumActive = true;
			showBuyPremium = false;

			// Makes onPrepareOptionsMenu run again now that showBuyPremium is false, hiding the
			// buy item.
			supportInvalidateOptionsMenu();
			// Without a stored database path the pager is not built here; the storage dialog is
			// shown instead.
			if (!prefs.contains("db_path")) {
				showStorageDialog();
			} else {
				setupPager();
			}
		} else {
			if (!prefs.contains("db_path")) {
				showStorageDialog();
			} else {
				setupPager();
			}
			// Only the non-premium branch shows the blinking banner.
			showPremiumAd();
		}
		// With a database in place, the other products list is checked.
		if (prefs.contains("db_path"))
			startService(new Intent(this, ServiceCheck.class));

		// Only the presence of "shortcut_added" is checked, so the stored "dummy" value is
		// arbitrary and the broadcast is sent once per install.
		if (!prefs.contains("shortcut_added")) {
			Intent shortcutIntent = new Intent(this.getApplicationContext()
					,SplashScreen.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN); 
			Intent intent = new Intent(); 
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent); 
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME
					, this.getString(R.string.app_name)); 
			Parcelable iconResource = 
					Intent.ShortcutIconResource.fromContext(
				this.getApplicationContext(),
				R.drawable.ic_launcher);
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE
					, iconResource);
			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			// Asks the launcher not to add a second copy if this shortcut already exists.
			intent.putExtra("duplicate", false); 
			this.getApplicationContext().sendBroadcast(intent);
			MainNew.prefs.edit()
				.putString("shortcut_added", "dummy").commit();
		}

		Log.d("##############################IAB################################", "Starting setup.");
		// Setup runs asynchronously; setupListener is a field initializer, so it already exists
		// when onCreate runs.
		this.iabUtil = new IabUtil(this);
		this.iabUtil.startSetup(this.setupListener);

		findViewById(R.id.premium_ad).setOnClickListener(this);

	}

	/**
	 * Blinks the banner: the alpha goes 0 to 1 over 1000 ms, then REVERSE with INFINITE brings it
	 * back, giving a 2-second cycle after a 20 ms delay.
	 */
	final void showPremiumAd() {
		final TextView premiumAd = (TextView) findViewById(R.id.premium_ad);
		findViewById(R.id.linearLayout).setVisibility(View.VISIBLE);
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(1000); //You can manage the time of the blink with this parameter
		anim.setStartOffset(20);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		premiumAd.startAnimation(anim);
	}
	@Override
	protected void onActivityResult(
			int requestCode
			, int resultCode
			, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("##############################IAB################################", "onActivityResult(" + requestCode + ","
				+ resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (!this.iabUtil.handleActivityResult(requestCode, resultCode, data)) {

			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("##############################IAB################################", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	/**
	 * Builds five ComingFragment pages plus AllFoodGridyFragment at index 5. Retaining that
	 * instance keeps it across configuration changes, and setHasOptionsMenu lets it add menu
	 * items.
	 */
	public final void setupPager() {
		this.pager = (ViewPager) findViewById(R.id.pager);
		this.fragments = new Vector<SherlockFragment>();
		this.fragments.add(new ComingFragment());
		this.fragments.add(new ComingFragment());
		this.fragments.add(new ComingFragment());
		this.fragments.add(new ComingFragment());
		this.fragments.add(new ComingFragment());
		this.fragments.add(new AllFoodGridyFragment());
		this.fragments.get(5).setRetainInstance(true);
		this.fragments.get(5).setHasOptionsMenu(true);
		this.pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()
				, this, this.fragments));

		this.pager.setCurrentItem(5);
		PagerSlidingTabStrip indicator = (PagerSlidingTabStrip)
				findViewById(R.id.indicator);
		indicator.setViewPager(this.pager);
		// setLayoutDirection exists from API 17; as written, the check applies RTL tabs from API
		// 18 up.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			indicator.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		// The font comes from "font_prefs", defaulting to byekan.ttf. For example, a stored
		// "missing.ttf" makes createFromAsset throw, and the catch retries with byekan.ttf and the
		// same style. An empty stored name uses the main_tabs style instead.
		String typefacePath = "";
		try {
			typefacePath = MainNew.prefs.getString("font_prefs", "byekan.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!typefacePath.equals("")) {
			try {
				indicator.setTypeface(Typeface.createFromAsset(
									this.getAssets(), typefacePath)
								, R.style.main_tool_style);
			} catch (Exception e) {
				indicator.setTypeface(Typeface.createFromAsset(
									this.getAssets(), "byekan.ttf")
								, R.style.main_tool_style);
			}
		} else {
			indicator.setTypeface(Typeface.createFromAsset(
								this.getAssets(), "byekan.ttf")
							, R.style.main_tabs);
		}
		indicator.setIndicatorColor(Color.parseColor("#23c2a1"));

		this.pagerBusy = false;
		this.backAgainMessage = this.getString(R.string.push_back_again);
		// Stores the first Google account name under "acra.user.email". With no such account
		// nothing is written, so the lookup repeats on the next setupPager.
		if (!MainNew.prefs.contains("acra.user.email")) {
			AccountManager accMan = AccountManager.get(this);
			Account account = null;
			Account[] accounts = accMan.getAccountsByType("com.google");
			if (accounts.length > 0) {
				account = accounts[0];
			}
			String name = null;
			if (account == null) {
				name = null;
			} else {
				name = account.name;
			}
			if (name != null) {
				MainNew.prefs.edit().
					putString("acra.user.email", name).commit();
			}
		}
		((AllFoodGridyFragment) (this.fragments.get(5)))
								.setPageListener(new ChangeLogChecker(this));
	}

	@Override
	public void onBackPressed() {
		// Page 5 may consume the back press by returning true from goBack. If setupPager has not
		// run, pager is null; the exception is caught and the exit dialog is shown.
		try {
			if (this.pager.getCurrentItem() == 5) {
				if ((
					(AllFoodGridyFragment) (this.fragments.get(5)))
											.goBack()) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Dialog dialog = new Dialog(this
				, R.style.VORTEX_Theme_Translucent_NoTitleBar);
		dialog.getWindow().getAttributes().windowAnimations = R
				.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_show_exit);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogCancelListener(this));
		
		new ExitDialogHelper(this);


		// The dialog offers cancel, exit and rate, each handled by its own listener class.
		Button confirm = (Button) dialog.findViewById(R.id.confirm);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		Button rate = (Button) dialog.findViewById(R.id.rate);

		cancel.setOnClickListener(new CancelClickListener(this, dialog));
		confirm.setOnClickListener(new ExitClickListener(this));
		rate.setOnClickListener(new RateClickListener(this, dialog));

		dialog.show();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.premium_ad:
				Intent premiumIntent = new Intent(this, showPremium.class);
				startActivity(premiumIntent);
			break;
			default:
			break;
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		JokbazaarDatabase.getInstance(this).close();
		if (this.iabUtil != null) {
			this.iabUtil.dispose();
		}
		this.iabUtil = null;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the left drawer and is consumed; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (this.getDrawerLayout().isDrawerOpen(Gravity.LEFT)) {
				this.getDrawerLayout().closeDrawer(Gravity.LEFT);
			} else {
				this.getDrawerLayout().openDrawer(Gravity.LEFT);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The page-change callbacks are deliberate no-ops.
	 */
	@Override
	public final void onPageScrolled(
				int position
				, float positionOffset
				, int positionOffsetPixels) {
		return;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		return;
	}

	@Override
	public final void onPageSelected(int position) {
		return;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	/**
	 * A search's query waits under "q" for the categories page's onResume; that page is shown.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			MainNew.editor.putString("q", intent.getStringExtra(SearchManager.QUERY)).commit();
			this.pager.setCurrentItem(5);
		}
	}

	/**
	 * Looks up a resource of this package by name; Resources.getIdentifier returns 0 when none
	 * matches.
	 */
	public final int getResourceId(String name, String defType) {
		return this.getResources()
				.getIdentifier(name, defType, "vortex.jokbazaar");
	}

	/**
	 * Lets the user pick the database location; DbPathClickListener handles the install button.
	 * Cancelling goes to ExitCancelListener.
	 */
	private void showStorageDialog() {
		final Dialog dialog = new Dialog(
				this, R.style.VORTEX_Theme_Translucent_NoTitleBar);
		dialog.getWindow().getAttributes().windowAnimations =
				R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_select_memory);
		dialog.setTitle(this.getString(R.string.selectMem));
		dialog.setCancelable(true);

		RadioButton radio0 = (RadioButton) dialog.findViewById(R.id.radio0);
		RadioButton radio1 = (RadioButton) dialog.findViewById(R.id.radio1);
		radio0.setTypeface(MyApp.loadPreferredTypeface(this));
		radio1.setTypeface(MyApp.loadPreferredTypeface(this));
		dialog.setOnCancelListener(new ExitCancelListener(this));

		Button install = (Button) dialog.findViewById(R.id.install);

		install.setOnClickListener(new DbPathClickListener(this, dialog));

		dialog.show();
		// Set after show, but it still fires when the dialog is later dismissed.
		dialog.setOnDismissListener(new MainDismissListener(this));

		// check the state of the media before writing to it.
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts as usable. Read-only and every other state leave both flags
		// false, so radio1 is disabled and relabelled.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			this.storageMounted = true;
			this.storageWritable = true;

		} else {

			if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				this.storageWritable = false;
				this.storageMounted = false;
			} else {
				this.storageMounted = false;
				this.storageWritable = false;
			}
		}
		if (!this.storageMounted) {
			radio1.setText(this.getString(
					R.string.notMounted));
			radio1.setEnabled(false);
		}
	}

	public final void showChangelog() {

		final Dialog dialog = new Dialog(
				this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().getAttributes().windowAnimations =
				R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_show_changlog);
		dialog.setCancelable(true);
		TextView text = (TextView) dialog.findViewById(R.id.ChangeLogTextView);

		// The asset text is rendered through Html.fromHtml, so only the HTML tags it supports take
		// effect.
		String out = MyApp.readAssetText(this, "changelog.html");

		text.setText(Html.fromHtml(out));
		dialog.setOnCancelListener(new MainCancelListener(this));

		Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new DismissClickListener(this, dialog));

		dialog.show();
		dialog.setOnDismissListener(new TourDismissListener(this));
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Uses the menu field held by the activity, not the parameter. Returning true keeps the
		// menu displayed.
		if (this.showBuyPremium) {
			this.menu.findItem(R.id.action_buy_premium).setVisible(true);
		} else {
			this.menu.findItem(R.id.action_buy_premium).setVisible(false);
		}
		return true;
	}

	/**
	 * Field initializers run during construction, before onCreate, so both listeners exist before
	 * billing setup starts.
	 */
	OnIabSetupFinishedListener setupListener = new PurchaseListener(this);
	QueryInventoryFinishedListener purchaseListener = new InventoryListener(this);
}
