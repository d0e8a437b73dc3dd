// Stand-in for the tab switcher library's swipe gesture: a sideways swipe in its area selects the next tab.
package de.mrapp.android.tabswitcher;

import android.graphics.RectF;

public class SwipeGesture extends DragGesture {
    public SwipeGesture(int threshold, RectF area, long animationDuration, Object unused) {
        super(threshold, area);
    }
}
