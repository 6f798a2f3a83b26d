/*
 * Robolectric tests of app-wide pieces: MyApp's XOR and Base64 licence flag helpers, TextReshaper,
 * the shipped database's contents, and JokbazaarDatabase's upgrade path, which is forced by
 * lowering the stored version and clearing the singleton.
 */
package vortex.jokbazaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
	@Test
	public void licenceFlagDecodesOnlyWithItsDeviceId() {
		String flag = MyApp.xorEncodeBase64("true", "A1B2C3");
		// A flag decodes to "true" only with the key it was encoded with; the quiet decoder
		// returns an empty string for input that is not Base64.
		assertEquals("true", MyApp.xorDecodeBase64(flag, "A1B2C3"));
		assertNotEquals("true", MyApp.xorDecodeBase64Quiet(flag, "D4E5F6"));
		assertEquals("", MyApp.xorDecodeBase64Quiet("not base64 !", "A1B2C3"));
	}

	@Test
	public void reshapingJoinsArabicScriptLettersOnly() {
		String shaped = TextReshaper.reshape("خنده");
		// Four letters map to four presentation forms in U+FB50 to U+FEFF, while Latin letters,
		// digits and spaces pass through unchanged.
		assertEquals(4, shaped.length());
		for (char c : shaped.toCharArray())
			assertTrue(c >= '\uFB50' && c <= '\uFEFF');
		assertEquals("Jokbazaar 123", TextReshaper.reshape("Jokbazaar 123"));
	}

	@Test
	public void shippedDatabaseOpensWithItsData() {
		MainNew main = AppDriver.start();
		// The counts come from the shipped data: six top-level categories with parentID -1, 45
		// messages in category 1, and six mood_stat rows. The read and removed tables start empty.
		assertEquals("6", AppDriver.query(main, "select count(*) from reference_table where parentID=-1"));
		assertEquals("45", AppDriver.query(main, "select count(*) from content_table where parentID=1"));
		assertEquals("37345", AppDriver.query(main, "select max(_id) from content_table"));
		assertEquals("6", AppDriver.query(main, "select count(*) from mood_stat"));
		assertEquals("0", AppDriver.query(main, "select (select count(*) from read_sms) + (select count(*) from removed_sms)"));
	}

	@Test
	public void upgradeShowsItsDialogThenTheNotice() {
		MainNew main = AppDriver.start();
		// Version 1 is written, the database is closed and the singleton cleared, so the next
		// getInstance opens an older file and runs the upgrade. That shows a dialog at once, which
		// closes with a notice after the clock runs.
		JokbazaarDatabase.getInstance(main).getWritableDatabase().setVersion(1);
		JokbazaarDatabase.getInstance(main).close();
		JokbazaarDatabase.instance = null;

		SQLiteDatabase db = JokbazaarDatabase.getInstance(main).getWritableDatabase();
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(upgrade.isShowing());
		assertEquals(2, db.getVersion());
		AppDriver.idle(1000);
		assertFalse(upgrade.isShowing());
		assertEquals("بروزرسانی انجام شد!", AppDriver.notice());
	}
}
