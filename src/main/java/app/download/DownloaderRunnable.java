/*
 * When run with action 0, sets the paused flag on a stream downloader; every other action value
 * does nothing.
 */
package app.download;

/** Posted to the UI thread to act on a stream download; action 0 pauses it. */
public class DownloaderRunnable implements Runnable {
    public final StreamDownloader downloader;
    public final int action;

    public DownloaderRunnable(StreamDownloader downloader, int action) {
        this.downloader = downloader;
        this.action = action;
    }

    @Override
    public void run() {
        // StreamDownloader checks the flag only between segments, so the segment in progress still
        // completes.
        if (action == 0) downloader.paused = true;
    }
}
