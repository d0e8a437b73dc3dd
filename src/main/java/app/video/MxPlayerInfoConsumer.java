/*
 * Adds no behaviour to PlayerJsonConsumer; the fetcher and page url are passed straight to its
 * constructor.
 */
package app.video;

import app.download.VideoFetcher;
import app.playback.PlayerJsonConsumer;

/** Shows an mxplayer page's formats in the download panel. */
public class MxPlayerInfoConsumer extends PlayerJsonConsumer {
    public MxPlayerInfoConsumer(VideoFetcher fetcher, String url) {
        super(fetcher, url);
    }
}
