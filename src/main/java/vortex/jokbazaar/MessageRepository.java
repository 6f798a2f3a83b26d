/*
 * Loads the messages of one parent id once, at construction, and serves them in pages of 20. Which
 * rows load depends on moodFilter: a mood value list for the IN clause, or the special values
 * "all", "read" or "del". Non-premium users get at most 10 rows. totalCount is static, so the most
 * recently built repository sets what getDisplayCount reports for every instance.
 */
package vortex.jokbazaar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import vortex.jokbazaar.model.SmsMessage;

import java.util.ArrayList;
import java.util.List;

public final class MessageRepository {
	static private MessageRepository instance = null;
	private List<SmsMessage> messages = null;
	static private int totalCount;
	private Context context;
	private final String moodFilter;

	public MessageRepository(Context context, String parentId,
			String moodFilter) {
		this.context = context;
		this.moodFilter = moodFilter;
		messages = loadMessages(parentId);
		totalCount = messages.size();
	}

	final public int getDisplayCount() {
		// Non-premium users always see 10, even when fewer messages loaded.
		return !((MainNew) context).premiumActive ? 10 : totalCount;
	}

	final public List<SmsMessage> getPage(int zeroIndexOffset) {
		List<SmsMessage> page = new ArrayList<SmsMessage>(20);
		// Example: with 45 messages and offset 40, the page holds indices 40 to 44, five items;
		// the offset must not exceed the list size.
		int maxFirstIndex = zeroIndexOffset + 20;
		maxFirstIndex = maxFirstIndex > messages.size() ? messages.size()
				: maxFirstIndex;
		page.addAll(messages.subList(zeroIndexOffset, maxFirstIndex));
		return page;
	}

	private ArrayList<SmsMessage> loadMessages(String parentId) {
		SQLiteDatabase db = JokbazaarDatabase.getInstance(context)
				.getWritableDatabase();
		ArrayList<SmsMessage> items = new ArrayList<SmsMessage>();

		// parentID is passed as a bound argument
		String[] args = new String[] { String.valueOf(parentId) };
		// moodFilter is pasted as SQL text inside in(...), so it must already be a valid value
		// list.
		String sql = "select _id,body,mood from content_table where mood in("
				+ moodFilter
				+ ") and _id not in(select _id from removed_sms union select _id from read_sms) and parentID=? order by priority desc";
		if (moodFilter.equals("all"))
			sql = "select _id,body,mood from content_table where "
					+ " _id not in(select _id from removed_sms union select _id from read_sms) and parentID=? order by priority desc";
		if (moodFilter.equals("read")) {
			sql = "select _id,body,mood from content_table where "
					+ " _id  in(select _id from read_sms) order by priority desc";
			// The "read" and "del" queries have no placeholder, so no arguments are passed and
			// parentId plays no part.
			args = null;
		}
		if (moodFilter.equals("del")) {
			sql = "select _id,body,mood from content_table where "
					+ " _id  in(select _id from removed_sms) order by priority desc";
			args = null;
		}
		if (!((MainNew) context).premiumActive)
			sql += " limit 10";
		Cursor c = db.rawQuery(sql, args);

		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				String id = c.getString(0);
				String body;
				try {
					body = c.getString(1);
				} catch (SQLiteException ex) {
					// If the column cannot be read as text, its bytes are decoded with the
					// platform default charset.
					body = new String(c.getBlob(1));
				}
				int mood = c.getInt(2);
				SmsMessage item = new SmsMessage(body, id, mood);
				items.add(item);

			} while (c.moveToNext());
		}
		c.close();
		return items;
	}

}
