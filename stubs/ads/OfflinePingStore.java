// Stand-in for the SDK's offline ping store: hands pings marked for sending to the callback and removes them.
package ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class OfflinePingStore {
    // Table offline_buffered_pings(gws_query_id TEXT, url TEXT, event_state INTEGER).
    public static void flush(SQLiteDatabase db, PingCallback callback) {
        String[] marked = {"1"};
        List<String> urls = new ArrayList<>();
        try (Cursor cursor = db.query("offline_buffered_pings", new String[]{"url"}, "event_state = ?", marked, null, null, null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        db.delete("offline_buffered_pings", "event_state = ?", marked);
        for (String url : urls) {
            callback.send(url);
        }
    }
}
