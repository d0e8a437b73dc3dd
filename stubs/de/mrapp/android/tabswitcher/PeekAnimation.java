// Stand-in for the tab switcher library's peek animation: a tab shown from a point (same data as the reveal; Builder inherited).
package de.mrapp.android.tabswitcher;

import android.view.animation.Interpolator;

public class PeekAnimation extends RevealAnimation {
    public PeekAnimation(long duration, Interpolator interpolator, float x, float y) {
        super(duration, interpolator, x, y);
    }
}
