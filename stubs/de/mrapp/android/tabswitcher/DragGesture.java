// Stand-in for the tab switcher library's drag gesture: an area of the switcher and a distance threshold.
package de.mrapp.android.tabswitcher;

import android.graphics.RectF;

public abstract class DragGesture {
    public final int threshold;
    public final RectF area;

    protected DragGesture(int threshold, RectF area) {
        this.threshold = threshold;
        this.area = area;
    }
}
