package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator with its two edges on different easing curves, so the leading edge runs
 * ahead and the indicator stretches before the trailing edge catches up.
 */
public class IndicatorBoundsAnimator extends com.google.android.material.tabs.TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        // Calculate animated left and right positions for the indicator based on the fraction
        RectF startBounds = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endBounds = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);

        float interpolatedFractionLeft;
        float interpolatedFractionRight;

        // Direction is judged by the left edges only; equal left edges take the leftward branch.
        if (startBounds.left < endBounds.left) {
            // Moving to the right: accelerate left edge, decelerate right edge
            interpolatedFractionLeft = easeInSine(fraction);
            // Ease-out sine, so this edge leads: fraction 0.5 gives sin(pi/4) ≈ 0.707.
            interpolatedFractionRight = (float) Math.sin((fraction * Math.PI) / 2);
        } else {
            // Moving to the left: decelerate left edge, accelerate right edge
            interpolatedFractionLeft = (float) Math.sin((fraction * Math.PI) / 2);
            interpolatedFractionRight = easeInSine(fraction);
        }

        // Interpolate the bounds based on the fractions
        int left = AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, interpolatedFractionLeft);
        // Both edges are truncated to int before interpolating, so fractional tab bounds are
        // dropped.
        int right = AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, interpolatedFractionRight);

        // Set the indicator bounds
        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
    }

    // ease in sine interpolator
    public static float easeInSine(float fraction) {
        // Ease-in sine, so this edge lags: 0 maps to 0, 0.5 to 1 - cos(pi/4) ≈ 0.293, and 1 to 1.
        return (float) (1 - Math.cos((fraction * Math.PI) / 2));
    }
}
