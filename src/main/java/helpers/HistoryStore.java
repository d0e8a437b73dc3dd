/*
 * Reads every visited page link, newest first, once at construction and closes the database
 * afterwards. Later visits do not appear in the list.
 */
package helpers;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.HistoryDatabase;

/** The visited page links, newest first, read once from the history table. */
public class HistoryStore {
    public final List<String> links = new ArrayList<>();

    public HistoryStore(Context context) {
        HistoryDatabase database = new HistoryDatabase(context);
        // Only the link column is fetched, so index 0 is the link.
        Cursor cursor = database.db.query("visited_pages", new String[]{"link"}, null, null, null, null, "time DESC");
        while (cursor.moveToNext()) {
            links.add(cursor.getString(0));
        }
        cursor.close();
        database.close();
    }
}
