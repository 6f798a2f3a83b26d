/*
 * Base activity that surrounds its content with navigation drawers run by a
 * NavigationDrawerController, which is inflated in onCreate, set up in onPostCreate, follows
 * configuration changes and key-up events, and serves as the fallback for findViewById. The home
 * button toggles the left drawer and the action-bar item toggles the right drawer with a spinning
 * icon; each of them first only closes the opposite drawer if it is open. All setContentView
 * overloads end in the three-argument form, which sets the content and then calls the controller.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import vortex.jokbazaar.drawer.NavigationDrawerController;

public class DrawerActivity extends SherlockFragmentActivity implements
		View.OnClickListener {

	Menu menu;
	private NavigationDrawerController drawerHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Subclasses must call super.onCreate before setContentView, since the overloads below use
		// this controller.
		drawerHelper = new NavigationDrawerController(this);
		drawerHelper.inflateDrawer();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerHelper.setUp();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerHelper.onConfigChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// Finishes the activity without checking the drawers.
		finish();
		super.onBackPressed();
	}

	/**
	 * Regenerates the drawer's menu items.
	 */
	public final void refreshDrawer() {
		drawerHelper.refreshMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		// The upgrade item appears only when the activity is a MainNew.
		if (this instanceof MainNew) {
			this.menu.add(3, R.id.action_buy_premium, 1, "ارتقا")
					.setIcon(R.drawable.ic_gem)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		this.menu
				.add(3, R.id.action_open_right_drawer, 2, "دیگر محصولات")
				.setIcon(R.drawable.ic_vortex)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			// An open right drawer is only closed, and the left one is not touched.
			if (drawerHelper.getDrawer().isDrawerOpen(Gravity.RIGHT)) {
				drawerHelper.getDrawer().closeDrawer(Gravity.RIGHT);
				return true;
			}
			if (drawerHelper.getDrawer() != null) {
				if (drawerHelper.getDrawer().isDrawerOpen(Gravity.LEFT))
					drawerHelper.getDrawer().closeDrawer(Gravity.LEFT);
				else
					drawerHelper.getDrawer().openDrawer(Gravity.LEFT);
			}
			return true;
		}
		case R.id.action_open_right_drawer: {

			// An open left drawer is only closed, and the right one stays as it is.
			if (drawerHelper.getDrawer().isDrawerOpen(Gravity.LEFT)) {
				drawerHelper.getDrawer().closeDrawer(Gravity.LEFT);
				return true;
			}
			LayoutInflater mInflater;
			mInflater = (LayoutInflater) getApplication().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			// A spinning view replaces the item's icon while the drawer moves.
			ImageView iv = (ImageView) mInflater.inflate(R.layout.open_drawer,
					null);

			Animation rotation = AnimationUtils.loadAnimation(getApplication(),
					R.anim.rotate_actionbar);
			// The reverse spin is used when the right drawer is about to close.
			if (drawerHelper.getDrawer().isDrawerOpen(Gravity.RIGHT)) {
				rotation = AnimationUtils.loadAnimation(getApplication(),
						R.anim.rotate_reverse_actionbar);
			}
			iv.startAnimation(rotation);
			rotation.setRepeatCount(Animation.INFINITE);
			item.setActionView(iv);
			Handler handler = new Handler();

			if (drawerHelper.getDrawer() != null) {
				if (drawerHelper.getDrawer().isDrawerOpen(Gravity.RIGHT))
					drawerHelper.getDrawer().closeDrawer(Gravity.RIGHT);
				else
					drawerHelper.getDrawer().openDrawer(Gravity.RIGHT);
			}
			// Posted with this activity and the item to run 300 ms later.
			handler.postDelayed(new ActionViewClearer(this, item), 300);
			return true;
		}
		case R.id.action_buy_premium: {
			Intent dialogIntent = new Intent(this, showPremium.class);
			// The upgrade screen starts with FLAG_ACTIVITY_NEW_TASK.
			dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dialogIntent);
			return true;

		}
		default:
			// Unhandled ids return false so that other handlers can take them.
			return false;
		}
	}

	/**
	 * Finds a view by id in the content, falling back to the drawer's views.
	 * 
	 * 
	 * @return The view if found or null otherwise.
	 */
	public View findViewById(int id) {
		// Content views come first, so an id present in both the content and the drawer resolves
		// to the content.
		View v = super.findViewById(id);
		if (v != null)
			return v;

		return drawerHelper.findMenuView(id);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
	}

	public void setContentView(int layoutResID) {
		// Inflated with no parent, so the layout gets the fill-parent params below.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	/**
	 * Set the activity content to an explicit view. This view is placed
	 * directly into the activity's view hierarchy. It can itself be a complex
	 * view hierarchy.
	 * 
	 * @param view
	 *            The desired content to display.
	 * @param params
	 *            Layout parameters for the view.
	 */
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		// Runs only after the superclass has installed the content.
		drawerHelper.isMenuShown();
	}

	/**
	 * Returns the drawer layout for this activity.
	 */
	public final DrawerLayout getDrawerLayout() {
		return drawerHelper.getDrawer();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A key the controller consumes stops here; any other goes to the default handling.
		if (drawerHelper.onKeyBack(keyCode)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}


}
