/*
 * A lazily created single store of unfinished downloads, kept in the saved_downloads file.
 */
package store;

/** Unfinished downloads; they survive a restart and are queued again. */
public class SavedDownloads extends DownloadStore {
    public static SavedDownloads instance;

    SavedDownloads() {
        super("saved_downloads");
    }

    public static SavedDownloads getInstance() {
        // The store is built on the first call, which is when the file is read.
        if (instance == null) instance = new SavedDownloads();
        return instance;
    }
}
