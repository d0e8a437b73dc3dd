/*
 * Loads a page's video info by calling PlayerJsonCallable.load with the page URL. Any exception is
 * logged instead of reaching the thread that runs it. The client argument is not kept.
 */
package app.player;

import com.ralledor.downloader.App;

import app.download.VideoFetcher;
import app.video.PlayerJsonCallable;

/** Fetches an mxplayer page's video info ahead of the download button, into {@link VideoFetcher#cache}. */
public class MxPlayerLinkTask implements Runnable {
    public final String pageUrl;

    public MxPlayerLinkTask(Object client, String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @Override
    public void run() {
        try {
            PlayerJsonCallable.load(pageUrl);
        } catch (Exception e) {
            App.log(e);
        }
    }
}
