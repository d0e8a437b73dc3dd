// Stand-in for the tab switcher library's pull-down gesture: a pull down in its area shows the switcher.
package de.mrapp.android.tabswitcher;

import android.graphics.RectF;

public class PullDownGesture extends DragGesture {
    public PullDownGesture(int threshold, RectF area, Object unused) {
        super(threshold, area);
    }
}
