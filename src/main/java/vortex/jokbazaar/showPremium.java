package vortex.jokbazaar;

import android.app.Dialog;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;

import vortex.jokbazaar.billing.IabUtil;
import vortex.jokbazaar.billing.QueryInventoryFinishedListener;

/**
 * The premium screen: restores an owned upgrade or buys it through Bazaar.
 */
public class showPremium extends SherlockActivity {
	IabUtil iabHelper;
	QueryInventoryFinishedListener queryListener;
	Dialog progressDialog;
	Button buyButton;
	Button upgradeButton;
	int requestCode = 10001;

	final void setupBilling() {
	}

	final void refresh() {
	}
}
