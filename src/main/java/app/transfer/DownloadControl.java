/*
 * Downloads one file over HTTP on its own worker thread and lets callers pause and resume it by an
 * integer id. start() registers a job and launches its worker. pause() only sets a flag, which the
 * worker checks between buffer reads before it exits. resume() clears the flag and starts a new
 * worker when none is alive. That worker reopens the connection with a Range request from the
 * current file length. The jobs map and lastId are guarded by the class lock, and each job's
 * worker field is guarded by the job's own lock.
 */
package app.transfer;

import com.ralledor.downloader.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import download.DownloadQueue;
import entities.DownloadItem;

/** HTTP download of a plain file on a worker thread; pause(id)/resume(id) continue with a Range request. */
public class DownloadControl {
    /**
     * Live jobs by id. A job is removed in done(), so afterwards pause and resume for its id do
     * nothing and isPaused returns false.
     */
    static final Map<Integer, DownloadControl> jobs = new HashMap<>();
    /**
     * Ids start at 1 and are never reused within a process, because lastId only grows.
     */
    static int lastId;

    final DownloadItem item;
    final Runnable onDone;
    /**
     * Volatile because it is written from caller threads and read by the worker between reads.
     */
    volatile boolean paused;
    /**
     * Non-null while a worker thread owns the download. It is cleared under this job's lock
     * whenever the worker stops early, so resume() never starts a second thread alongside a live
     * one.
     */
    Thread worker;

    DownloadControl(DownloadItem item, Runnable onDone) {
        this.item = item;
        this.onDone = onDone;
    }

    /** Starts the download (continuing a partial file) and returns its id. */
    public static synchronized int start(DownloadItem item, Runnable onDone) {
        DownloadControl job = new DownloadControl(item, onDone);
        // Registers the job before starting it, so its id is already valid when the first progress
        // callback fires.
        jobs.put(++lastId, job);
        job.resume();
        return lastId;
    }

    public static synchronized void pause(int id) {
        DownloadControl job = jobs.get(id);
        if (job != null) job.paused = true;
    }

    public static synchronized void resume(int id) {
        DownloadControl job = jobs.get(id);
        if (job != null) job.resume();
    }

    public static synchronized boolean isPaused(int id) {
        DownloadControl job = jobs.get(id);
        return job != null && job.paused;
    }

    synchronized void resume() {
        paused = false;
        // If pause() then resume() both land before the worker checks the flag, the old worker is
        // still set and simply keeps going, so no second thread starts.
        if (worker == null) {
            worker = new Thread(this::run);
            worker.start();
        }
    }

    void run() {
        File file = new File(item.path);
        try {
            // The bytes already on disk are the resume point; a missing file has length 0, so the
            // download starts fresh.
            long offset = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(item.url).openConnection();
            if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
            int code = connection.getResponseCode();
            // 416 means the requested range lies past the end of the resource, so the file is
            // taken as already complete.
            if (code == 416) {
                done();
                return;
            }
            // Thrown into the catch below, which leaves the job paused rather than removing it, so
            // resume(id) can retry.
            if (code >= 400) throw new IOException("HTTP " + code);
            // Any answer other than 206 means the server ignored the Range header and is sending
            // the whole file. Setting offset to 0 makes the stream below truncate the file instead
            // of appending to it.
            if (code != 206) offset = 0;
            long length = connection.getContentLengthLong();
            // Total size is the resume point plus the remaining length. For example, 1000 bytes on
            // disk plus a 206 with length 4000 gives 5000. An unknown length gives -1, which keeps
            // progress at 0.
            item.size = length < 0 ? -1 : offset + length;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, offset > 0)) {
                item.downloaded = offset;
                byte[] buffer = new byte[8192];
                while (true) {
                    // Checked under the same lock that resume() uses, so clearing worker and
                    // testing the flag cannot interleave with a resume.
                    synchronized (this) {
                        if (paused) {
                            worker = null;
                            return;
                        }
                    }
                    int n = in.read(buffer);
                    if (n < 0) break;
                    out.write(buffer, 0, n);
                    item.downloaded += n;
                    // Integer percent of the total. With a size of 5000 and 1250 bytes downloaded,
                    // this gives 25. Listeners are notified only when the whole percent changes,
                    // not on every 8 KB buffer.
                    int progress = item.size > 0 ? (int) (item.downloaded * 100 / item.size) : 0;
                    if (progress != item.progress) {
                        item.progress = progress;
                        DownloadQueue.changed();
                    }
                }
            }
            done();
        } catch (IOException e) {
            App.log(e);
            // A failed transfer is left paused with no worker, so a later resume(id) reconnects
            // from the current file length.
            synchronized (this) {
                paused = true;
                worker = null;
            }
        }
    }

    void done() {
        synchronized (DownloadControl.class) {
            // Removes this job by identity from the shared map under the class lock that start()
            // and pause() also take.
            jobs.values().remove(this);
        }
        item.progress = 100;
        onDone.run();
    }
}
