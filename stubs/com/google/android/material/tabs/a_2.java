// Stand-in for the material library's tab indicator interpolator: tab bounds, linear move.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import ui.anim.TabIndicatorUtils;

public class a_2 {
    public static RectF a(TabLayout tabLayout, View tab) {
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void b(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF start = a(tabLayout, startTitle);
        RectF end = a(tabLayout, endTitle);
        indicator.setBounds(TabIndicatorUtils.lerp((int) start.left, (int) end.left, fraction), indicator.getBounds().top,
                TabIndicatorUtils.lerp((int) start.right, (int) end.right, fraction), indicator.getBounds().bottom);
    }
}
