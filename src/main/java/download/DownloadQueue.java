/*
 * Keeps this run's download items and their tasks in two static lists. add() assigns a unique file
 * path, records the item in SavedDownloads, and starts its task. finished() moves the item from
 * the saved store to the completed store. Every change ends with changed(), which refreshes the
 * in-progress adapter on the main thread.
 */
package download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralledor.downloader.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapters.InProgressDownloadsAdapter;
import app.download.DownloadTask;
import entities.DownloadItem;
import store.CompletedDownloads;
import store.SavedDownloads;

/** The downloads of this run: the items the in-progress list shows and their tasks. */
public class DownloadQueue {
    public static List<DownloadItem> items = new ArrayList<>();
    public static List<DownloadTask> tasks = new ArrayList<>();

    /**
     * True if any task is neither finished nor paused. Tasks stay in the list after their items
     * finish, so finished ones are skipped by the check.
     */
    public static boolean isRunning() {
        for (DownloadTask task : tasks) {
            if (!task.isFinished() && !task.isPaused()) return true;
        }
        return false;
    }

    public static void add(Activity activity, DownloadItem item) {
        // Items that already carry a path, such as restored saved downloads, keep it. New ones get
        // the first free name: "clip.mp4", then "1_clip.mp4", "2_clip.mp4" and so on.
        if (item.path == null) {
            File file = new File(App.downloadDir, item.name);
            for (int i = 1; taken(file); i++) file = new File(App.downloadDir, i + "_" + item.name);
            item.path = file.getPath();
        }
        items.add(item);
        SavedDownloads saved = SavedDownloads.getInstance();
        // DownloadItem does not override equals, so this is an identity check: the same object is
        // not added to the saved store twice.
        if (!saved.items.contains(item)) {
            saved.items.add(item);
            saved.save();
        }
        DownloadTask task = new DownloadTask(activity, item);
        tasks.add(task);
        task.start();
        changed();
    }

    /** A path is taken by a file on disk, or by an item of this run's queue or of the saved downloads. */
    static boolean taken(File file) {
        // A queued item may not have written its file yet, so the paths in memory count as taken
        // alongside files on disk.
        return file.exists() || java.util.stream.Stream.concat(items.stream(), SavedDownloads.getInstance().items.stream())
                .anyMatch(other -> file.getPath().equals(other.path));
    }

    /** Main thread: the item leaves the queue and the saved store and joins the completed store. */
    public static void finished(DownloadItem item) {
        // The real file length replaces the size reported during download, so the completed list
        // shows the final size even when the server gave none.
        item.size = new File(item.path).length();
        items.remove(item);
        SavedDownloads saved = SavedDownloads.getInstance();
        saved.items.remove(item);
        saved.save();
        CompletedDownloads completed = CompletedDownloads.getInstance();
        completed.items.add(item);
        completed.save();
        changed();
    }

    /** Any thread: refreshes the in-progress list. */
    public static void changed() {
        // Posts to the main looper so worker threads, such as a download loop, can call this. If
        // no in-progress adapter is current, nothing is refreshed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (InProgressDownloadsAdapter.current != null) InProgressDownloadsAdapter.current.notifyDataSetChanged();
        });
    }
}
