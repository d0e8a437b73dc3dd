// Stand-in for the tab switcher library's pull-down gesture: a pull down in its area shows the switcher.
package fa;

import android.graphics.RectF;

public class d_2 extends DragGesture {
    public d_2(int threshold, RectF area, Object unused) {
        super(threshold, area);
    }
}
