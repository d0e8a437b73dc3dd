/*
 * Supplies the two fixed pages of the downloads screen from fragments built by the caller,
 * returning the same instance every time a page is asked for. Each tab's title comes from string
 * resources.
 */
package adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ralledor.downloader.R;

import app.downloads.CompletedDownloadsFragment;
import app.downloads.InProgressDownloadsFragment;

/** The two pages of the downloads screen: 0 completed, 1 in progress. */
public class DownloadsPagerAdapter extends PagerAdapter {
    public final Context context;
    public final CompletedDownloadsFragment completed;
    public final InProgressDownloadsFragment inProgress;

    public DownloadsPagerAdapter(Context context, FragmentManager fm, CompletedDownloadsFragment completed,
                                 InProgressDownloadsFragment inProgress) {
        super(fm);
        this.context = context;
        this.completed = completed;
        this.inProgress = inProgress;
    }

    @Override
    public int getCount() {
        // The count is fixed. Both getItem and getPageTitle treat any position other than 0 as the
        // in-progress page, so position 1 and anything larger map there.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? completed : inProgress;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.downloads_tab_completed : R.string.downloads_tab_in_progress);
    }
}
