/*
 * Starts one queued download, either as a stream through StreamDownloader or as a plain file
 * through DownloadControl, storing the returned id on the item. Both paths call finish from a
 * worker thread. finish moves to the main thread before setting finished and telling
 * DownloadQueue.
 */
package app.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.transfer.DownloadControl;
import download.DownloadQueue;
import entities.DownloadItem;

/** A queued download: a playlist goes through a StreamDownloader, a plain file through DownloadControl. */
public class DownloadTask {
    public final Activity activity;
    public final DownloadItem info;
    public StreamDownloader streamDownloader;
    /**
     * Volatile because it is written on the main thread and may be read from other threads.
     */
    volatile boolean finished;

    public DownloadTask(Activity activity, DownloadItem info) {
        this.activity = activity;
        this.info = info;
    }

    public void start() {
        if (info.isStream) {
            streamDownloader = new StreamDownloader(activity, this);
            streamDownloader.resume();
        } else {
            info.downloadId = DownloadControl.start(info, this::finish);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isPaused() {
        // For a stream, streamDownloader only exists after start, so start must run before this is
        // called.
        return info.isStream ? streamDownloader.paused : DownloadControl.isPaused(info.downloadId);
    }

    /** Worker thread: the file is complete. */
    void finish() {
        new Handler(Looper.getMainLooper()).post(() -> {
            finished = true;
            DownloadQueue.finished(info);
        });
    }
}
