/*
 * Callable that turns a page url into a VideoItem of its title and formats, asking youtube-dl only
 * when VideoFetcher.cache has no entry for that exact url string.
 */
package app.video;

import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.mapper.VideoInfo;

import java.util.concurrent.Callable;

import app.download.VideoFetcher;
import app.model.VideoItem;

/** Fetches a video page's info through youtube-dl, cached in {@link VideoFetcher#cache}. */
public class PlayerJsonCallable implements Callable<VideoItem> {
    public final String url;

    public PlayerJsonCallable(VideoFetcher fetcher, String url) {
        this.url = url;
    }

    @Override
    public VideoItem call() throws Exception {
        return load(url);
    }

    /**
     * Static and synchronized, so loads from every instance run one at a time. A second request
     * for the same url waits and then finds the cached item instead of calling youtube-dl again.
     */
    public static synchronized VideoItem load(String url) throws Exception {
        VideoItem item = VideoFetcher.cache.get(url);
        if (item == null) {
            VideoInfo info = YoutubeDL.getInstance().getInfo(url);
            item = new VideoItem(info.title, info.formats);
            VideoFetcher.cache.put(url, item);
        }
        return item;
    }
}
