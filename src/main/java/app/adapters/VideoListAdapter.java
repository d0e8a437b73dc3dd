/*
 * Lists the video formats found on a page, each row showing the name with its extension, the size
 * and a download button. The button goes through ActionClickListener with the row's holder. The
 * holder's download method looks up the format at the row's current position and passes a new
 * DownloadItem to DownloadQueue.add. PermissionRequester calls that same download method once the
 * permission question is settled.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;

import java.util.List;

import app.ui.track.ActionClickListener;
import download.DownloadController;
import download.DownloadQueue;
import download.VideoFormat;
import entities.DownloadItem;

/** The videos found on the page, each with a download button. */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {
    public final Context context;
    public final List<VideoFormat> items;
    public final DownloadController downloadController;

    public VideoListAdapter(Context context, List<VideoFormat> items, DownloadController downloadController) {
        this.context = context;
        this.items = items;
        this.downloadController = downloadController;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        VideoFormat format = items.get(position);
        // For example, name "clip" with type "mp4" is shown as "clip.mp4".
        holder.name.setText(format.name + "." + format.type);
        // A size of 0 or less is treated as unknown and shown as blank rather than as zero bytes.
        holder.size.setText(format.size > 0 ? Formatter.formatFileSize(context, format.size) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final VideoListAdapter adapter;
        final TextView name, size;

        VideoHolder(VideoListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            name = view.findViewById(R.id.downloadsItemName);
            size = view.findViewById(R.id.downloadsItemSize);
            // The listener is set once per holder, not on each bind, so the position must be read
            // at click time, which download does.
            view.findViewById(R.id.downloadsItemDownload).setOnClickListener(new ActionClickListener(this));
        }

        /** Queues the row's video. */
        public void download() {
            // Reading the position now means a recycled holder downloads the format it currently
            // shows.
            VideoFormat format = adapter.items.get(getAdapterPosition());
            // The adapter's context must be an Activity for this cast.
            DownloadQueue.add((Activity) adapter.context, new DownloadItem(format.name, format.url, format.type, format.page));
        }
    }
}
