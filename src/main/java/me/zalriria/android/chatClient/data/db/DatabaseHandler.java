/*
 * Caches chat messages in one SQLite table keyed by message id. Each row stores the message's full
 * Gson JSON next to its conversation id and creation time, which serve as the lookup and sort
 * columns. Writes use insert-with-replace, so saving a message whose id already exists overwrites
 * its row, and reads turn the JSON column back into Message objects. Read state exists only inside
 * the JSON, so markConversationAsRead finds unread rows by text match, flips the flag in memory
 * and re-saves them through saveMessageList. Each public query or write method opens the database
 * and closes it before returning.
 */
package me.zalriria.android.chatClient.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zalriria.android.chatClient.model.Message;

public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "zalriria";

    // Messages table name
    private static final String TABLE_NAME = "messages";

    // Messages Table Columns
    private static final String KEY_MESSAGE_ID = "message_id";
    private static final String KEY_CONVERSATION_ID = "conversation_id";
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_MESSAGE = "message";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // created_at is TEXT, so the ORDER BY and MAX used elsewhere compare strings: results come
        // out in time order only if the stored timestamp format sorts lexically.
        String CREATE_MESSAGES_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_MESSAGE_ID + " TEXT PRIMARY KEY NOT NULL," +
                KEY_CONVERSATION_ID + " TEXT NOT NULL," +
                KEY_CREATED_AT + " TEXT NOT NULL," +
                KEY_MESSAGE + " TEXT NOT NULL" + ");";
        db.execSQL(CREATE_MESSAGES_TABLE);
    }

    /**
     * Any version bump drops the table and discards every cached message; the cache is then
     * rebuilt only by later saves.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * The message column holds the whole serialized Message, so the other three columns repeat
     * fields that are also inside the JSON.
     */
    private ContentValues getInsertMessageContentValues(Message message) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE_ID, message.getId());
        values.put(KEY_CONVERSATION_ID, message.getConversationId());
        values.put(KEY_CREATED_AT, message.getCreatedAt());
        values.put(KEY_MESSAGE, new Gson().toJson(message));
        return values;
    }

    /**
     * Only the JSON column is written, so the id, conversation and created_at columns keep their
     * stored values.
     */
    private ContentValues getMarkMessageAsReadContentValues(Message message) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE, new Gson().toJson(message));
        return values;
    }

    /**
     * With CONFLICT_REPLACE, a row that already has the same message_id is replaced rather than
     * rejected, which is how re-saving a message updates it.
     */
    private void saveMessage(Message message, SQLiteDatabase db) {
        db.insertWithOnConflict(TABLE_NAME, null, getInsertMessageContentValues(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveMessage(Message message) {
        SQLiteDatabase db = this.getWritableDatabase();
        saveMessage(message, db);
        db.close();
    }

    public void saveMessageList(List<Message> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller's list is reversed in place, so the caller sees it in the opposite order
        // after this returns.
        Collections.reverse(list);
        // All inserts share one transaction; an exception inside the loop skips
        // setTransactionSuccessful, so endTransaction rolls back every row saved so far in this
        // batch.
        db.beginTransaction();
        try {
            for (Message message : list) {
                saveMessage(message, db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    public List<Message> getMessagesForConversation(String conversationId) {
        List<Message> list = new ArrayList<>();

        // The result is oldest first by created_at; a conversation with no rows yields an empty
        // list.
        String selectQuery = "SELECT * FROM " +
                TABLE_NAME +
                " WHERE " + KEY_CONVERSATION_ID + " = ?" +
                " ORDER BY " + KEY_CREATED_AT + " ASC;";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(conversationId)});

        Gson gson = new Gson();

        if (cursor.moveToFirst()) {
            do {
                // Index 3 is the message column because SELECT * returns columns in table order
                // (message_id, conversation_id, created_at, message); reordering the CREATE
                // statement would break this.
                list.add(gson.fromJson(cursor.getString(3), Message.class));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return list;
    }

    /**
     * Returns the largest created_at for the conversation, or "" when it has no rows. The id is
     * bound twice because the subquery has its own placeholder, and the loop keeps the last row,
     * which equals the maximum like every other returned row.
     */
    public String getCreatedAtLastMessages(String conversationId) {
        String createAt = "";
        String selectQuery = "SELECT " + KEY_CREATED_AT + " FROM " + TABLE_NAME +
                " WHERE " + KEY_CONVERSATION_ID + " = ?" +
                " AND " + KEY_CREATED_AT + " = (SELECT MAX("+ KEY_CREATED_AT + ")" +
                " FROM " + TABLE_NAME +
                " WHERE " + KEY_CONVERSATION_ID + " = ?);";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(conversationId), String.valueOf(conversationId)});

        if (cursor.moveToFirst()) {
            do {
                createAt = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return createAt;
    }

    public void markAsRead(Message message) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Both the conversation id and the message id must match; when no row matches, nothing
        // changes and no row is inserted.
        db.update(TABLE_NAME, getMarkMessageAsReadContentValues(message),
                KEY_CONVERSATION_ID + " = ? " +
                        "AND " + KEY_MESSAGE_ID + " = ?",
                new String[]{String.valueOf(message.getConversationId()), String.valueOf(message.getId())});
        db.close();
    }

    public void markConversationAsRead(String conversationId) {
        List<Message> list = new ArrayList<>();

        // The LIKE matches the JSON text exactly as Gson writes it, with no spaces, for example
        // {"read":false,...}; renaming the status field or changing the serializer stops it from
        // finding unread rows.
        String selectQuery = "SELECT " + KEY_MESSAGE +
                " FROM " +
                TABLE_NAME +
                " WHERE " + KEY_CONVERSATION_ID + "= ? " +
                "AND "+ KEY_MESSAGE+" LIKE "+"'%\"read\":false%';";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(conversationId)});
        Gson gson = new Gson();

        if (cursor.moveToFirst()) {
            do {
                list.add(gson.fromJson(cursor.getString(0), Message.class));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // The database was closed above, so saveMessageList opens its own; each row is replaced by
        // id with the read flag now set true.
        if (list.size() > 0) {
            for (Message message : list) {
                message.getStatus().setRead(true);
            }
            saveMessageList(list);
        }
    }

    /**
     * Deletes every message outside the given conversation, when any such row exists.
     */
    public void cleanOldConversations(String conversationId) {
        // The same clause and argument drive both the count and the delete, removing the rows of
        // every other conversation; a count of 0 skips the delete.
        String whereString = KEY_CONVERSATION_ID + " != ?";
        String[] whereArgs = new String[]{String.valueOf(conversationId)};
        String countQuery = "SELECT  COUNT(*) FROM " +
                TABLE_NAME + " WHERE " + whereString + ";";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(countQuery, whereArgs);
        int count = 0;
        if (cursor.moveToFirst()) {
            do {
                count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        if (count > 0) {
            db.delete(TABLE_NAME, whereString, whereArgs);
        }
        db.close();
    }
}
