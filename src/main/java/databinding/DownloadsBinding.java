/*
 * Holds the toolbar, view pager and tab layout of the downloads screen, looked up once from the
 * root view.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralledor.downloader.R;

/** Binding of layout downloads. */
public class DownloadsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public DownloadsBinding(View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so each field must match an id in
        // the inflated layout.
        toolbar = root.findViewById(R.id.toolbar);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
    }
}
