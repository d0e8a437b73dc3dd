// Stand-in for the tab switcher library's swipe gesture: a sideways swipe in its area selects the next tab.
package fa;

import android.graphics.RectF;

public class i_2 extends DragGesture {
    public i_2(int threshold, RectF area, long animationDuration, Object unused) {
        super(threshold, area);
    }
}
