/*
 * Shows status media found under two fixed folders of external storage, newest first, in a list
 * with play and share buttons on each row. onCreateView registers the fragment as the activity's
 * callbacks, attaches a StatusAdapter that reads the statuses field directly, and loads once; the
 * reload button runs a ReloadTask. reloadStatuses needs rootView and recyclerView to be set,
 * because it notifies the adapter and switches the empty message.
 */
package app.browser;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the status videos and images found in the status folders on external storage. */
public class StatusFragment extends BaseFragment implements MainActivity.MainActivityCallbacks {
    /**
     * Both paths are relative to the external storage root, and either may be absent.
     */
    static final String[] FOLDERS = {"WhatsApp/Media/.Statuses", "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"};
    /**
     * Lower-case extensions including the dot, matched against the file's extension after it is
     * lower-cased.
     */
    static final List<String> MEDIA = Arrays.asList(".mp4", ".jpg", ".jpeg", ".png", ".gif");
    public List<Status> statuses = new ArrayList<>();
    public View rootView;
    public RecyclerView recyclerView;

    public static class Status {
        public String format, path;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces any earlier callbacks object, so the activity reaches this fragment, for
        // example for onBackPressed.
        getMainActivity().callbacks = this;
        rootView = inflater.inflate(R.layout.status, container, false);
        recyclerView = rootView.findViewById(R.id.rvStatusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new StatusAdapter(this));
        rootView.findViewById(R.id.btn_reload_status).setOnClickListener(v -> new ReloadTask(this, getActivity()).run());
        reloadStatuses();
        return rootView;
    }

    /** Reads the status folders again, newest file first. */
    public void reloadStatuses() {
        List<File> files = new ArrayList<>();
        for (String folder : FOLDERS) {
            // listFiles returns null for a missing or unreadable folder, and that folder is then
            // skipped.
            File[] found = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
            if (found != null) files.addAll(Arrays.asList(found));
        }
        // Sorted by modification time, descending, so a file changed later comes before an older
        // one.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        statuses.clear();
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // "a.MP4" yields ".mp4" and is kept. "readme" has no dot and is skipped. ".nomedia"
            // yields ".nomedia", which is not listed, so it is skipped as well.
            if (dot < 0 || !MEDIA.contains(name.substring(dot).toLowerCase())) continue;
            Status status = new Status();
            status.format = name.substring(dot).toLowerCase();
            status.path = file.getPath();
            statuses.add(status);
        }
        // A full refresh is needed because the list was cleared and rebuilt in place.
        recyclerView.getAdapter().notifyDataSetChanged();
        // An empty result shows the placeholder and hides the list; otherwise the reverse.
        rootView.findViewById(R.id.llNoStatus).setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(statuses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (getParentFragmentManager() == null) return;
        // On back, removes this fragment from its parent manager in a new transaction.
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getParentFragmentManager());
        transaction.remove(this);
        transaction.commit();
    }

    public static class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {
        public final StatusFragment fragment;

        public StatusAdapter(StatusFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public StatusHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new StatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StatusHolder holder, int position) {
            Status status = fragment.statuses.get(position);
            ((TextView) holder.itemView.findViewById(R.id.status_name)).setText(new File(status.path).getName());
            // The listeners get the position at bind time and are replaced on every bind.
            holder.itemView.findViewById(R.id.status_play).setOnClickListener(new OpenStatusClickListener(this, position));
            holder.itemView.findViewById(R.id.status_share).setOnClickListener(new ShareStatusClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The count comes from the fragment's list, so a reload shows up after its notify.
            return fragment.statuses.size();
        }

        public static class StatusHolder extends RecyclerView.ViewHolder {
            public StatusHolder(View v) {
                super(v);
            }
        }
    }
}
