/*
 * Stores recording entries in the FILE_RECODE table of voice.db, with one SQLite call per method.
 * Each method opens the database through DbHelper.open and closes it again with
 * try-with-resources, so no connection is kept between calls. The first open creates both tables.
 * read turns the current cursor row into a FileRecode and is shared by both queries.
 */
package com.talrevia.voice.db.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrevia.voice.MyApplication;
import com.talrevia.voice.entity.FileRecode;

import java.util.ArrayList;
import java.util.List;

/**
 * The local table of saved recordings (name, directory, duration), in the app's SQLite database.
 */
public class GreenDaoUtil {

    private static GreenDaoUtil instance;

    private GreenDaoUtil() {
    }

    public static synchronized GreenDaoUtil getInstance() {
        if (instance == null) {
            instance = new GreenDaoUtil();
        }
        return instance;
    }

    /**
     * Oldest first.
     */
    public List<FileRecode> queryAll() {
        List<FileRecode> list = new ArrayList<>();
        try (SQLiteDatabase db = DbHelper.open();
             Cursor cursor = db.query("FILE_RECODE", null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    /**
     * @return the stored record, or null when the insert fails
     */
    public FileRecode insertData(Context context, String fileName, String path, Long duration) {
        ContentValues values = new ContentValues();
        values.put("FILE_NAME", fileName);
        values.put("FILE_PATH", path);
        values.put("DURATION", duration);
        try (SQLiteDatabase db = DbHelper.open()) {
            long id = db.insert("FILE_RECODE", null, values);
            return id == -1 ? null : new FileRecode(id, fileName, path, duration);
        }
    }

    public FileRecode findFileRecodeById(Long id) {
        try (SQLiteDatabase db = DbHelper.open();
             Cursor cursor = db.query("FILE_RECODE", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // Returns null when no row has this id. A null id becomes the text "null", which
            // matches no row.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    public void deleteById(Long id) {
        try (SQLiteDatabase db = DbHelper.open()) {
            // Deleting an id that is not stored changes nothing and raises no error.
            db.delete("FILE_RECODE", "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    private static FileRecode read(Cursor cursor) {
        // Columns are found by name, so the column order in CREATE does not matter. A NULL
        // duration stays null instead of the 0 that getLong would return.
        int duration = cursor.getColumnIndexOrThrow("DURATION");
        return new FileRecode(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("FILE_NAME")),
                cursor.getString(cursor.getColumnIndexOrThrow("FILE_PATH")),
                cursor.isNull(duration) ? null : cursor.getLong(duration));
    }

    /**
     * The app database, with the recordings and the ad view count (ADViewCountUtil).
     */
    static class DbHelper extends SQLiteOpenHelper {

        private DbHelper(Context context) {
            super(context, "voice.db", null, 1);
        }

        static SQLiteDatabase open() {
            // Builds a new helper on each call. It depends on MyApplication.instance, so it works
            // only after the Application's onCreate has run.
            return new DbHelper(MyApplication.instance).getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE FILE_RECODE (_id INTEGER PRIMARY KEY AUTOINCREMENT, FILE_NAME TEXT, FILE_PATH TEXT, DURATION INTEGER)");
            // Both tables are created only on the first open at version 1; later opens skip
            // onCreate.
            db.execSQL("CREATE TABLE AD_VIEW_COUNT (_id INTEGER PRIMARY KEY AUTOINCREMENT, COUNT INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
