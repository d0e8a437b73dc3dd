// Stand-in for androidx.fragment.app.FragmentPagerAdapter (as the pager adapter): names the page fragments and their titles.
package androidx.viewpager.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class PagerAdapter {
    final FragmentManager fm;

    public PagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
