// Stand-in for the tab switcher library's Animation: duration and interpolator (the switcher does not animate).
package de.mrapp.android.tabswitcher;

import android.view.animation.Interpolator;

public abstract class Animation {
    public final long duration;
    public final Interpolator interpolator;

    protected Animation(long duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
