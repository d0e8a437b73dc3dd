/*
 * Holds the in-progress downloads views: the recycler view, the play/pause button and the ad
 * container, found once from the root view.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;

/** Binding of layout downloads_in_progress. */
public class DownloadsInProgressBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView playPauseButton;
    public final ViewGroup adContainer;

    public DownloadsInProgressBinding(View root) {
        super(root);
        // A missing id leaves its field null rather than failing here.
        recyclerView = root.findViewById(R.id.recyclerView);
        playPauseButton = root.findViewById(R.id.playPauseButton);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
