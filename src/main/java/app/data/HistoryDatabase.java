/*
 * Opens the same database as DatabaseHelper and adds no behavior.
 */
package app.data;

import android.content.Context;

import app.database.DatabaseHelper;

public class HistoryDatabase extends DatabaseHelper {
    public HistoryDatabase(Context context) {
        super(context);
    }
}
