/*
 * Holds one message with its body, string id and parent category id, and offers two persistence
 * actions that work only in premium mode. markAsRead and markAsRemoved each insert the id into a
 * tracking table, read_sms or removed_sms. They then set the matching flag column to 1 on the
 * content_table row with that _id. For a non-premium MainNew, both do nothing.
 */
package vortex.jokbazaar.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import vortex.jokbazaar.JokbazaarDatabase;
import vortex.jokbazaar.MainNew;

public final class SmsMessage {
private String body;
public final String getBody() {
    return body;
}

public final String getId() {
    return id;
}

private String id;
private int parentId;
public final int getParentId() {
    return parentId;
}

public final void setParentId(int parentId) {
    this.parentId = parentId;
}
public final void markAsRead(Context ctxt){
	// ctxt must be a MainNew; any other Context makes this cast throw ClassCastException.
	MainNew  ctx=(MainNew)ctxt;
	if(ctx.isPremium()){
	SQLiteDatabase db=JokbazaarDatabase.getInstance(ctxt).getWritableDatabase();
	ContentValues row=new ContentValues();
	row.put("_id", id);
	db.insert("read_sms", null, row);
	ContentValues updated_row=new ContentValues();
	updated_row.put("read", 1);
	db.update("content_table", updated_row, "_id="+id, null);
	}
}
public final void markAsRemoved(Context ctxt){
	MainNew  ctx=(MainNew)ctxt;
	if(ctx.isPremium()){
	SQLiteDatabase db=JokbazaarDatabase.getInstance(ctxt).getWritableDatabase();
	ContentValues row=new ContentValues();
	row.put("_id", id);
	db.insert("removed_sms", null, row);
	ContentValues updated_row=new ContentValues();
	updated_row.put("removed", 1);
	db.update("content_table", updated_row, "_id="+id, null);
	}
}
public SmsMessage(String body,String fromId,int parent){
	this.body=body;
	id=fromId;
	parentId=parent;
}


}
