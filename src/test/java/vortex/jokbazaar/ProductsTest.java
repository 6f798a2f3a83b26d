/*
 * Checks that the products service fetches a product list over HTTP, stores each product with its
 * icon in the products table, and that the main screen's right drawer lists stored products by
 * priority and starts an installed one on tap. Before each test serve starts a JDK HttpServer on a
 * free loopback port that answers files under stubs/product-server. pointAt writes that server's
 * URL into the "products_url" preference, runService then runs ServiceCheck once, and stored reads
 * the table back as one sorted string for comparison. insert and db reach the table directly to
 * set up rows the service must keep or replace.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** J14's right drawer and J15's product service, against stubs/product-server served on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
	/**
	 * Resolved against the working directory the tests run in.
	 */
	private static final Path SERVED = Paths.get("stubs/product-server");
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port; pointAt later reads it back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The leading slash is dropped so "/products.json" resolves under SERVED; anything
			// that is not a regular file gets a 404.
			Path f = SERVED.resolve(ex.getRequestURI().getPath().substring(1));
			byte[] body = Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
			// A length of -1 tells HttpServer the 404 carries no body.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void startWithDatabaseStoresServedProductsWithIcons() throws Exception {
		// The first start has no database yet, so ServiceCheck must not be among the started
		// services.
		AppDriver.start();
		pointAt("products.json");
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent started;
		// The loop has an empty body: it drains started services until ServiceCheck turns up or
		// the queue is empty, leaving started null in the latter case.
		while ((started = app.getNextStartedService()) != null
				&& !ServiceCheck.class.getName().equals(started.getComponent().getClassName()));
		assertNull("first run, no database yet", started);

		AppDriver.launch();
		while ((started = app.getNextStartedService()) != null
				&& !ServiceCheck.class.getName().equals(started.getComponent().getClassName()));
		assertNotNull(started);
		// Robolectric does not run started services on its own, so the intent the launch queued is
		// run by hand.
		Robolectric.buildService(ServiceCheck.class, started).create().startCommand(0, 1);
		AppDriver.idle(100);
		// One is served at version 2 and the others at 1, each with the icon file its name
		// matches.
		assertEquals("sample.product.one 2 one;sample.product.three 1 three;sample.product.two 1 two;", stored());
	}

	@Test
	public void newerVersionReplacesStoredRowAndUnchangedIsLeftAlone() throws Exception {
		AppDriver.start();
		// Stored at version 1 with a one-byte icon that matches no served file, so stored reports
		// it as "old" until replaced.
		long two = insert("sample.product.two", 1);
		insert("sample.product.one", 1);
		runService("products.json");
		// Two is served at version 1 as stored and keeps its old icon, one at version 2 replaces
		// the stored version 1, and three is added.
		assertEquals("sample.product.one 2 one;sample.product.three 1 three;sample.product.two 1 old;", stored());
		Cursor c = db().rawQuery("SELECT _id FROM products WHERE ppkg='sample.product.two'", null);
		c.moveToFirst();
		// The same row id shows the unchanged row was left in place, not deleted and inserted
		// again.
		assertEquals(two, c.getLong(0));
		c.close();
	}

	@Test
	public void missingListOrUnreachableServerStoresNothing() throws Exception {
		AppDriver.start();
		runService("no-such-list.json");
		// The second run then meets a refused connection instead of a 404; neither case leaves a
		// row.
		server.stop(0);
		runService("products.json");
		assertEquals("", stored());
	}

	@Test
	public void rightDrawerListsProductsInOrderAndRowStartsInstalledApp() throws Exception {
		AppDriver.start();
		runService("products.json");
		MainNew main = AppDriver.launch().get();
		shadowOf(main).clickMenuItem(R.id.action_open_right_drawer);
		// Drawing forty frames with 16 ms idles lets the drawer's opening animation finish and the
		// list lay out its rows.
		for (int i = 0; i < 40; i++) {
			main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
			AppDriver.idle(16);
		}
		assertTrue(main.getDrawerLayout().isDrawerOpen(Gravity.RIGHT));
		ListView list = (ListView) main.getDrawerLayout().findViewById(R.id.list);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			names.append(((TextView) row.findViewById(R.id.product_name)).getText()).append(';');
			assertEquals("برنامه نمونه سرور محلی", ((TextView) row.findViewById(R.id.product_info)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.product_icon)).getDrawable());
		}
		// mParioty 0 first, then 1, then 2.
		assertEquals("نمونه دو;نمونه سه;نمونه یک;", names.toString());

		// Registering a launcher activity only for sample.product.three makes that package the
		// only installed one.
		ComponentName three = new ComponentName("sample.product.three", "sample.product.three.Main");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(three);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(three, launcher);
		// Cleared so getNextStartedActivity below sees only what the row clicks start.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Row 0 belongs to a package with no launcher activity registered, so the click starts
		// nothing.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertNull("not installed: nothing starts", shadowOf(main).getNextStartedActivity());
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(three, shadowOf(main).getNextStartedActivity().getComponent());
	}

	/** Forty stored products, priorities 0 to 2 in turn: the drawer still opens in priority order. */
	@Test
	public void aLongProductListIsSortedByPriority() {
		AppDriver.start();
		for (int i = 0; i < 40; i++)
			insert("sample.product." + i, 1);
		// Spreads priorities 0 to 2 across rows in insertion order, so the input is not already
		// sorted.
		db().execSQL("UPDATE products SET pparioty = _id % 3");
		MainNew main = AppDriver.launch().get();
		ListView list = (ListView) main.getDrawerLayout().findViewById(R.id.list);
		assertEquals(40, list.getAdapter().getCount());
		// Each neighbouring pair must be in non-decreasing priority; equal priorities may come in
		// any order.
		for (int i = 1; i < list.getAdapter().getCount(); i++)
			assertTrue(((Product) list.getAdapter().getItem(i - 1)).mParioty <= ((Product) list.getAdapter().getItem(i)).mParioty);
	}

	private void pointAt(String file) {
		// commit writes synchronously, so the service started next reads the new URL.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("products_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file).commit();
	}

	private void runService(String file) {
		pointAt(file);
		// A fresh service without an intent; startCommand drives its start, and the idle lets
		// posted work finish.
		Robolectric.buildService(ServiceCheck.class).create().startCommand(0, 1);
		AppDriver.idle(100);
	}

	private static SQLiteDatabase db() {
		return JokbazaarDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	private static long insert(String pkg, int version) {
		ContentValues cv = new ContentValues();
		cv.put("pname", pkg);
		cv.put("ppkg", pkg);
		cv.put("pversion", version);
		// One byte that matches no served icon file.
		cv.put("picon", new byte[] { 1 });
		return db().insert("products", null, cv);
	}

	/** Each row as "package version icon", the icon named by the served file it equals. */
	private static String stored() throws Exception {
		StringBuilder s = new StringBuilder();
		// Ordered by package so the result does not depend on insertion or download order.
		Cursor c = db().rawQuery("SELECT ppkg, pversion, picon FROM products ORDER BY ppkg", null);
		while (c.moveToNext()) {
			String icon = "old";
			for (String n : new String[] { "one", "two", "three" })
				if (Arrays.equals(c.getBlob(2), Files.readAllBytes(SERVED.resolve("icons/" + n + ".png"))))
					icon = n;
			s.append(c.getString(0)).append(' ').append(c.getInt(1)).append(' ').append(icon).append(';');
		}
		c.close();
		return s.toString();
	}
}
