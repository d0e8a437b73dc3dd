/*
 * Wraps a StreamDownloader so that its resume() call can be passed to anything that accepts a
 * Runnable, such as a UI-thread post.
 */
package app.tasks;

import app.download.StreamDownloader;

/** Posted to the UI thread to resume a stream download. */
public class ResumeRunnable implements Runnable {
    public final StreamDownloader downloader;

    public ResumeRunnable(StreamDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.resume();
    }
}
