/*
 * Stores community post drafts in one SQLite table through a lazily created singleton. save stamps
 * the times, then either updates the row that matches the draft's user id and creation time or
 * inserts a new one. delete removes rows by that same pair, and queryByUserId rebuilds one user's
 * Draft objects with the most recently updated first. The pair (user_id, create_time) serves as a
 * draft's identity, while the table's own key is an autoincrement id.
 */
package com.lorvitix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区发帖草稿：按用户存在本地数据库 drafts 表里，新的在前。
 */
public class DraftDao extends SQLiteOpenHelper {
    private static final String TABLE = "drafts";
    private static volatile DraftDao instance;

    private DraftDao(Context context) {
        // The database file is community_draft.db at schema version 1; raising the version calls
        // onUpgrade, which leaves the table as it is.
        super(context, "community_draft.db", null, 1);
    }

    /**
     * Double-checked locking on the volatile instance creates the helper once, built from
     * BaseApp.context.
     */
    public static DraftDao getInstance() {
        if (instance == null) {
            synchronized (DraftDao.class) {
                if (instance == null) {
                    instance = new DraftDao(BaseApp.context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create_time and update_time are integer columns that hold System.currentTimeMillis
        // values.
        db.execSQL("create table if not exists " + TABLE + " (id integer primary key autoincrement, user_id varchar,"
                + " title varchar, content varchar, paths varchar, remind_who varchar, seminars varchar, order_info varchar,"
                + " type_id varchar, create_time integer, update_time integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(Draft draft) {
        if (draft == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Checked before the timestamp below is filled in, so a draft with createTime 0 is treated
        // as new and goes straight to insert.
        boolean existing = draft.getCreateTime() != 0;
        if (draft.getCreateTime() == 0) {
            draft.setCreateTime(now);
        }
        // Every save refreshes updateTime; a draft saved at 1000 and again at 2000 keeps
        // create_time 1000, gets update_time 2000, and moves to the top of queryByUserId.
        draft.setUpdateTime(now);
        ContentValues values = new ContentValues();
        values.put("user_id", draft.getUserId());
        values.put("title", draft.getTitle());
        values.put("content", draft.getContent());
        values.put("paths", draft.getPaths());
        values.put("remind_who", draft.getRemindWho());
        values.put("seminars", draft.getSeminars());
        values.put("order_info", draft.getOrder());
        values.put("type_id", draft.getTypeId());
        values.put("create_time", draft.getCreateTime());
        values.put("update_time", draft.getUpdateTime());
        // An existing draft is updated first; if no row matches, for example because the row was
        // deleted, execution falls through and inserts it with its original createTime.
        SQLiteDatabase db = getWritableDatabase();
        if (existing && db.update(TABLE, values, "user_id = ? and create_time = ?", new String[]{
                draft.getUserId() == null ? "" : draft.getUserId(), String.valueOf(draft.getCreateTime())}) > 0) {
            return;
        }
        db.insert(TABLE, null, values);
    }

    public void delete(Draft draft) {
        if (draft == null) {
            return;
        }
        // Removes every row with this user id and creation time; a draft that was never saved
        // still has createTime 0 and matches no row written by save, because save always stamps a
        // nonzero time.
        getWritableDatabase().delete(TABLE, "user_id = ? and create_time = ?", new String[]{
                draft.getUserId() == null ? "" : draft.getUserId(), String.valueOf(draft.getCreateTime())});
    }

    public List<Draft> queryByUserId(String userId) {
        List<Draft> drafts = new ArrayList<>();
        // A null userId is sent as "", and ordering by update_time desc puts the most recently
        // saved draft first.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "user_id = ?", new String[]{userId == null ? "" : userId},
                null, null, "update_time desc");
        try {
            // An empty result skips the loop and returns an empty list, never null.
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                // getColumnIndexOrThrow throws if a column is missing, so these names must stay in
                // step with onCreate and save.
                draft.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("user_id")));
                draft.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                draft.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                draft.setPaths(cursor.getString(cursor.getColumnIndexOrThrow("paths")));
                draft.setRemindWho(cursor.getString(cursor.getColumnIndexOrThrow("remind_who")));
                draft.setSeminars(cursor.getString(cursor.getColumnIndexOrThrow("seminars")));
                draft.setOrder(cursor.getString(cursor.getColumnIndexOrThrow("order_info")));
                draft.setTypeId(cursor.getString(cursor.getColumnIndexOrThrow("type_id")));
                draft.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                draft.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
                drafts.add(draft);
            }
        } finally {
            // finally closes the cursor even when a column lookup throws.
            cursor.close();
        }
        return drafts;
    }
}
