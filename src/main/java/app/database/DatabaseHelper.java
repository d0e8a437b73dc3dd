/*
 * Opens browser.db at version 1 and keeps a writable handle in db, which callers use directly to
 * insert and query. onCreate builds the three tables the first time the file is created, and
 * onUpgrade does nothing.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: bookmarks, visited pages and speed dials. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, "browser.db", null, 1);
        // Opening in the constructor runs onCreate on first use, so the tables exist and the
        // handle is open once an instance is built. This work runs on the calling thread.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique constraint is declared, so identical rows can be stored more than once.
        db.execSQL("CREATE TABLE bookmarks (title TEXT, link TEXT, icon TEXT, time TEXT)");
        db.execSQL("CREATE TABLE visited_pages (title TEXT, link TEXT, time TEXT)");
        db.execSQL("CREATE TABLE speeddials (title TEXT, link TEXT, icon TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
