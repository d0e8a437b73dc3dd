/*
 * Receives a VideoItem and replaces the panel's rows with one text row per format, labelled with
 * the extension in upper case and the title. Each row, when tapped, queues its format through
 * DownloadQueue.add. Afterwards the page URL is added to the session history and a TaskRunnable
 * runs on the fetcher.
 */
package app.playback;

import android.app.Activity;
import android.widget.TextView;

import com.yausername.youtubedl_android.mapper.VideoFormat;

import app.download.VideoFetcher;
import app.model.VideoItem;
import app.player.TaskRunnable;
import app.rx.Consumer;
import download.DownloadQueue;
import entities.DownloadItem;

/** Shows the fetched formats as rows in the download panel; a row queues its format for download. */
public class PlayerJsonConsumer implements Consumer {
    public final VideoFetcher fetcher;
    public final String url;

    public PlayerJsonConsumer(VideoFetcher fetcher, String url) {
        this.fetcher = fetcher;
        this.url = url;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a VideoItem, or this cast throws.
        VideoItem video = (VideoItem) obj;
        // Old rows are removed first, so repeated results do not pile up.
        fetcher.container.removeAllViews();
        for (VideoFormat format : video.formats) {
            TextView row = new TextView(fetcher.context);
            // For example, ext "mp4" with title "Clip" gives "MP4  Clip".
            row.setText(format.ext.toUpperCase() + "  " + video.title);
            row.setOnClickListener(v -> DownloadQueue.add((Activity) fetcher.context,
                    new DownloadItem(video.title, format.url, format.ext, url)));
            fetcher.container.addView(row);
        }
        // sessionHistory is a list, so the same page can be added more than once.
        VideoFetcher.sessionHistory.add(url);
        new TaskRunnable(fetcher).run();
    }
}
