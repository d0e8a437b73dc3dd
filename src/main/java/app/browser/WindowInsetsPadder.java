package app.browser;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralledor.downloader.R;

import de.mrapp.android.tabswitcher.PullDownGesture;
import de.mrapp.android.tabswitcher.SwipeGesture;
import de.mrapp.android.util.DisplayUtil;
import de.mrapp.android.util.ThemeUtil;

/**
 * A listener, which leaves a padding for the window insets of the tab switcher and passes the
 * area at the top of the tab switcher, which lies within these insets, to it.
 */
public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {

    /**
     * The fragment, the listener belongs to.
     */
    public final BrowserFragment browser;

    /**
     * Creates a new listener, which leaves a padding for the window insets of the tab switcher.
     *
     * @param browser The fragment, the listener belongs to, as an instance of the class {@link
     *                BrowserFragment}. The fragment may not be null
     * @param kind    A value, which is not used by the listener
     */
    public WindowInsetsPadder(@NonNull final BrowserFragment browser, final int kind) {
        this.browser = browser;
    }

    /**
     * Pads the tab switcher and reports the strip at the top of the padded area to it. The insets
     * are returned unchanged, so nothing is consumed here.
     */
    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull final View v,
                                  @NonNull final WindowInsetsCompat insets) {

        int left = insets.getSystemWindowInsetLeft();
        int top = insets.getSystemWindowInsetTop();
        int right = insets.getSystemWindowInsetRight();
        int bottom = insets.getSystemWindowInsetBottom();
        // The four values must stay in setPadding's order: left, top, right, bottom.
        browser.tabSwitcher.setPadding(left, top, right, bottom);
        float startY = top;

        // On the tablet layout the strip starts below the tab container. For example, top 24 plus
        // a container height of 48 gives startY 72.
        if (browser.tabSwitcher.getLayout() == de.mrapp.android.tabswitcher.Layout.TABLET) {
            startY += (float) browser.getResources().
                    getDimensionPixelSize(R.dimen.tablet_tab_container_height);
        }

        float startX = left;
        float endX = DisplayUtil.getDisplayWidth(browser.getActivity()) - right;
        TypedArray typedArray = null;
        int toolbarHeight;

        // The height of the area is the height of the action bar, as defined by the theme
        try {
            typedArray = ThemeUtil.obtainStyledAttributes(browser.getActivity(), -1, R.attr.actionBarSize);
            // -1 is the default so that a missing theme attribute can be detected and turned into
            // the exception below.
            toolbarHeight = typedArray.getDimensionPixelSize(0, -1);

            if (toolbarHeight == -1) {
                throw new Resources.NotFoundException("Resource ID #0x" +
                        Integer.toHexString(R.attr.actionBarSize) + " is not valid");
            }
        } finally {
            // Recycled in finally so the array is released even when the lookup throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        RectF area = new RectF(startX, startY, endX, startY + toolbarHeight);
        // Both objects receive the same RectF instance.
        browser.tabSwitcher.addDragGesture(new SwipeGesture(-1, area, -1L, null));
        browser.tabSwitcher.addDragGesture(new PullDownGesture(-1, area, null));
        return insets;
    }
}
