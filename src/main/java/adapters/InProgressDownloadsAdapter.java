/*
 * Shows each queued download with its name, a progress bar and a percent label, taken from a list
 * shared with the caller. Every constructor call stores the new adapter in the static current
 * field, so queue code can find the newest one to refresh. Older adapters can no longer be reached
 * that way.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;

import java.util.List;

import entities.DownloadItem;

/** Queued downloads: name and progress. The last one made is refreshed by DownloadQueue.changed(). */
public class InProgressDownloadsAdapter extends RecyclerView.Adapter<InProgressDownloadsAdapter.Holder> {
    /**
     * Holds the last constructed instance and is overwritten by each new one. It keeps that
     * adapter and its context reachable until it is replaced.
     */
    public static InProgressDownloadsAdapter current;
    public final Context context;
    public final List<DownloadItem> items;

    public InProgressDownloadsAdapter(Context context, List<DownloadItem> items) {
        this.context = context;
        this.items = items;
        current = this;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_item_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DownloadItem item = items.get(position);
        holder.name.setText(item.name);
        // item.progress is a whole percent. For example, 42 sets the bar to 42 and the label to
        // "42%".
        holder.progressBar.setProgress(item.progress);
        holder.percent.setText(item.progress + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, percent;
        final ProgressBar progressBar;

        /**
         * The views are looked up once per holder and reused across binds.
         */
        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.downloadsItemName);
            percent = view.findViewById(R.id.downloadsItemPercent);
            progressBar = view.findViewById(R.id.downloadsItemProgress);
        }
    }
}
