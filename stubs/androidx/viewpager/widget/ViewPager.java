// Stand-in for androidx.viewpager.widget.ViewPager: a FrameLayout holding the page fragments (added through the manager), showing the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final List<Fragment> pages = new ArrayList<>();
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        current = 0;
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        // Adds every page at once, unlike AndroidX, which creates only pages within the offscreen
        // limit of the current one.
        BackStackRecord transaction = new BackStackRecord(adapter.fm);
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            pages.add(page);
            page.setUserVisibleHint(i == current);
            transaction.add(getId(), page, "android:switcher:" + getId() + ":" + i);
        }
        transaction.commit();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Kept unclamped, unlike AndroidX, which clamps it to 0..count-1; here an out-of-range
        // item hides every page.
        current = item;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setUserVisibleHint(i == item);
        }
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            View view = pages.get(i).getView();
            if (view != null) {
                view.setVisibility(i == current ? VISIBLE : GONE);
            }
        }
    }
}
