/*
 * Adds nothing to PlayerJsonCallable, so an mxplayer page's info is fetched and cached exactly
 * like any other page's.
 */
package app.video;

import app.download.VideoFetcher;

/** The info request of an mxplayer page; it reads the page like any other video page. */
public class MxPlayerInfoCallable extends PlayerJsonCallable {
    public MxPlayerInfoCallable(VideoFetcher fetcher, String url) {
        super(fetcher, url);
    }
}
