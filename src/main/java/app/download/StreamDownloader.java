/*
 * Downloads a playlist's segments one after another on a single worker thread, appending each to
 * the item's file and updating progress after each. The segment list is read once, and next and
 * item.downloaded keep the position across pauses, so resume continues from the first unfinished
 * segment. The pause flag is checked under the object lock only between segments. An IOException
 * is logged, sets paused and frees the worker slot, so a later resume retries.
 */
package app.download;

import android.app.Activity;

import com.ralledor.downloader.App;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import download.DownloadQueue;
import entities.DownloadItem;

/** Downloads an HLS playlist: its segments are appended in order to one file; paused between segments. */
public class StreamDownloader {
    public final Activity activity;
    public volatile boolean paused;
    final DownloadTask task;
    List<URL> segments;
    /**
     * Index of the next segment to fetch; it equals segments.size() when all are written.
     */
    int next;
    /**
     * Non-null while a worker runs. The worker clears it under the lock just before returning, so
     * resume can then start a new one.
     */
    Thread worker;

    public StreamDownloader(Activity activity, DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    /** Continues from the next segment unless a worker is still running. */
    public synchronized void resume() {
        // If a worker is still running, clearing the flag lets it go on to its next segment
        // instead of stopping.
        paused = false;
        if (worker == null) {
            worker = new Thread(this::run);
            worker.start();
        }
    }

    void run() {
        DownloadItem item = task.info;
        try {
            if (segments == null) {
                segments = readPlaylist(new URL(item.url));
                // Reset to 0 only on the first run, when the playlist is read.
                item.downloaded = 0;
            }
            while (true) {
                synchronized (this) {
                    // The check and the clearing of worker happen under the same lock as resume,
                    // so resume never sees a worker that is about to exit. An empty playlist
                    // reaches this with 0 == 0 and finishes at once.
                    if (paused || next == segments.size()) {
                        worker = null;
                        // finish is called only when every segment is done, not when pausing.
                        if (!paused) task.finish();
                        return;
                    }
                }
                try (InputStream in = segments.get(next).openStream();
                     FileOutputStream out = new FileOutputStream(item.path, true)) {
                    // Append mode, combined with truncating to the last recorded length, drops any
                    // partial bytes from an earlier failed attempt, so the segment is written
                    // again from its start.
                    out.getChannel().truncate(item.downloaded);
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    // The length is recorded only after the whole segment is written, which makes
                    // it the restart point.
                    item.downloaded = out.getChannel().size();
                }
                next++;
                // Whole percent: after 1 of 3 segments, 1*100/3 gives 33; after 3 of 3 it gives
                // 100.
                item.progress = next * 100 / segments.size();
                DownloadQueue.changed();
            }
        } catch (IOException e) {
            App.log(e);
            synchronized (this) {
                paused = true;
                worker = null;
            }
        }
    }

    static List<URL> readPlaylist(URL url) throws IOException {
        List<URL> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                // Lines starting with # are playlist tags and are skipped, as are blank lines.
                // Every other line is resolved against the playlist's own address, so a bare
                // segment name points to a file beside the playlist.
                if (!line.isEmpty() && !line.startsWith("#")) list.add(new URL(url, line));
            }
        }
        return list;
    }
}
