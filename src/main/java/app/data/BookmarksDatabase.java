/*
 * Opens the same database as DatabaseHelper and adds no behavior.
 */
package app.data;

import android.content.Context;

import app.database.DatabaseHelper;

public class BookmarksDatabase extends DatabaseHelper {
    public BookmarksDatabase(Context context) {
        super(context);
    }
}
