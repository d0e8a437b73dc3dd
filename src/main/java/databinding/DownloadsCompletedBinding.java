/*
 * Holds the completed-downloads views: the list container, the empty view, two buttons, the
 * recycler view and the ad container, all looked up once from the root view.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;

/** Binding of layout downloads_completed. */
public class DownloadsCompletedBinding extends ViewDataBinding {
    public final View listContainer, emptyView, primaryButton, secondaryButton;
    public final RecyclerView recyclerView;
    public final ViewGroup adContainer;

    public DownloadsCompletedBinding(View root) {
        super(root);
        // Each field is null if the inflated layout has no view with that id; nothing checks this
        // here.
        listContainer = root.findViewById(R.id.listContainer);
        emptyView = root.findViewById(R.id.emptyView);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
