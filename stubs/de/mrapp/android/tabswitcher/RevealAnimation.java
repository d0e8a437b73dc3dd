// Stand-in for the tab switcher library's reveal animation: a tab revealed from a point.
package de.mrapp.android.tabswitcher;

import android.view.animation.Interpolator;

public class RevealAnimation extends Animation {
    public final float x, y;

    public RevealAnimation(long duration, Interpolator interpolator, float x, float y) {
        super(duration, interpolator);
        this.x = x;
        this.y = y;
    }

    public static class Builder {
        public long duration = -1;
        public Interpolator interpolator;
        public float x, y;
    }
}
