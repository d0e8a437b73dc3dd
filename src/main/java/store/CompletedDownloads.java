/*
 * A lazily created single store of finished downloads, loaded from and saved to the
 * completed_downloads file.
 */
package store;

/** Finished downloads shown in the completed list. */
public class CompletedDownloads extends DownloadStore {
    public static CompletedDownloads instance;

    CompletedDownloads() {
        super("completed_downloads");
    }

    public static CompletedDownloads getInstance() {
        if (instance == null) instance = new CompletedDownloads();
        return instance;
    }
}
