/*
 * Keeps the videos found on the current page and binds them to MainActivity's video list. The
 * adapter shares the items list itself, so add and clear change what the adapter shows. Only
 * clear() and refresh() tell the list to redraw.
 */
package helpers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.VideoListAdapter;
import download.DownloadController;
import download.VideoFormat;

/** The videos found on the current page, shown in MainActivity's video list. */
public class VideoListController {
    public RecyclerView recyclerView;
    public final Context context;
    public final List<VideoFormat> items = new ArrayList<>();
    public final DownloadController downloadController;

    public VideoListController(Context context, RecyclerView recyclerView, DownloadController downloadController) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.downloadController = downloadController;
        // The adapter receives the same list object, not a copy, which is why the items field is
        // final.
        recyclerView.setAdapter(new VideoListAdapter(context, items, downloadController));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Does not redraw, so callers call refresh() after adding, which lets several additions share
     * one redraw.
     */
    public void add(VideoFormat format) {
        items.add(format);
    }

    public void clear() {
        items.clear();
        refresh();
    }

    public int count() {
        return items.size();
    }

    /** Refreshes the shown list. */
    public void refresh() {
        // The adapter was set in the constructor, so it is non-null unless another adapter has
        // replaced it.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
