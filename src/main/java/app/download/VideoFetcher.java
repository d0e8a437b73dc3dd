/*
 * Holds the context, the download listener and the row container used to show a page's formats. It
 * also has two static collections shared by every instance: pages shown in the current session and
 * fetched info keyed by page URL. Of the constructor's arguments, listAdapter and anchor are not
 * stored.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.model.VideoItem;
import download.DownloadController;
import helpers.VideoListController;

/** Fetches a video page's info for the download panel; found formats are shown as rows in {@link #container}. */
public class VideoFetcher {
    /** Video pages whose formats were shown since the last back press. */
    public static final Collection<String> sessionHistory = new ArrayList<>();
    /** Fetched info by page url. */
    public static final HashMap<String, VideoItem> cache = new HashMap<>();

    public final Context context;
    public final DownloadController listener;
    /**
     * PlayerJsonConsumer clears this and refills it with one row per format.
     */
    public final ViewGroup container;

    public VideoFetcher(Context context, VideoListController listAdapter, DownloadController listener,
                        View anchor, ViewGroup container) {
        this.context = context;
        this.listener = listener;
        this.container = container;
    }
}
