/*
 * Shows each finished download as a row with its name and its size as readable text, and opens the
 * portrait video player on that file when the row is tapped. Rows are read straight from the list
 * passed in, so the caller must notify the adapter after changing that list.
 */
package adapters;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.activities.video_player.VideoPlayerPortrait;

import java.util.List;

import entities.DownloadItem;

/** Completed downloads: name and size; a tap plays the file. */
public class CompletedDownloadsAdapter extends RecyclerView.Adapter<CompletedDownloadsAdapter.Holder> {
    /**
     * Used as the context for size formatting and as the component that starts the player.
     */
    public final MainActivity activity;
    /**
     * The caller's own list reference, kept as is, so changes made by the caller show up after a
     * notify.
     */
    public final List<DownloadItem> items;

    public CompletedDownloadsAdapter(MainActivity activity, List<DownloadItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_item_completed, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DownloadItem item = items.get(position);
        holder.name.setText(item.name);
        // Formatter.formatFileSize turns the raw byte count into text with a unit such as kB or
        // MB, using the activity's resources.
        holder.size.setText(Formatter.formatFileSize(activity, item.size));
        // The listener captures this bind's item, and each rebind replaces it, so a recycled row
        // opens the file it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, VideoPlayerPortrait.class);
            intent.putExtra("video_name", item.name);
            // The player receives the item's stored path under the video_url key rather than a web
            // address.
            intent.putExtra("video_url", item.path);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, size;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.downloadsItemName);
            size = view.findViewById(R.id.downloadsItemSize);
        }
    }
}
