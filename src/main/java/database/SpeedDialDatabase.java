/*
 * Reads the speed-dial table into HistoryEntry objects, using the db handle inherited from
 * DatabaseHelper.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.core.HistoryEntry;
import app.database.DatabaseHelper;

public class SpeedDialDatabase extends DatabaseHelper {
    public SpeedDialDatabase(Context context) {
        super(context);
    }

    /** All speed dials in the order they were added. */
    public List<HistoryEntry> getAll() {
        List<HistoryEntry> list = new ArrayList<>();
        // Sorting by rowid gives insertion order. The columns are then read by index in the order
        // of this projection: title, link, icon.
        Cursor c = db.query("speeddials", new String[]{"title", "link", "icon"}, null, null, null, null, "rowid");
        while (c.moveToNext()) {
            HistoryEntry entry = new HistoryEntry();
            entry.title = c.getString(0);
            entry.link = c.getString(1);
            entry.icon = c.getString(2);
            list.add(entry);
        }
        // An empty table yields an empty list, never null.
        c.close();
        return list;
    }
}
