package com.talrevia.voice.db.greendao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talrevia.voice.entity.ADViewCount;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the remaining plays of the "watch video" task in one row.
 */
public class ADViewCountUtil {

    /**
     * The count a new row starts with: the one SettingOtherActivity falls back to when the task
     * list can't be read.
     */
    private static final int DEFAULT_COUNT = 3;
    private static ADViewCountUtil instance;

    private ADViewCountUtil() {
    }

    public static synchronized ADViewCountUtil getInstance() {
        if (instance == null) {
            instance = new ADViewCountUtil();
        }
        return instance;
    }

    /**
     * The callers read and rewrite the first row only, so it is created here when missing.
     */
    public List<ADViewCount> queryAll() {
        List<ADViewCount> list = new ArrayList<>();
        try (SQLiteDatabase db = GreenDaoUtil.DbHelper.open()) {
            try (Cursor cursor = db.query("AD_VIEW_COUNT", null, null, null, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    list.add(new ADViewCount(cursor.getLong(0), cursor.getInt(1)));
                }
            }
            if (list.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("COUNT", DEFAULT_COUNT);
                list.add(new ADViewCount(db.insert("AD_VIEW_COUNT", null, values), DEFAULT_COUNT));
            }
        }
        return list;
    }

    /**
     * Inserts the row, or overwrites the count of the row with this id.
     */
    public void insert(Long id, int count) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("COUNT", count);
        try (SQLiteDatabase db = GreenDaoUtil.DbHelper.open()) {
            db.insertWithOnConflict("AD_VIEW_COUNT", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
