// Stand-in for the tab switcher library's Animation: duration and interpolator (the switcher does not animate).
package tabs;

import android.view.animation.Interpolator;

public abstract class TabAnimation extends app.tabs.TabAnimation {
    public final long duration;
    public final Interpolator interpolator;

    protected TabAnimation(long duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
