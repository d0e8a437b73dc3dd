// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar: a bar view shown at the bottom of its parent, dismissed through the SnackbarManager.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTransientBottomBar {
    private final ViewGroup parent;
    /** The bar view; child 0 is the content. */
    public final ViewGroup c;
    /** The duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int e;
    /** The callbacks told of the dismissal. */
    public List<f_2> l;
    /** The bar's handle in the SnackbarManager. */
    public final SnackbarManager.Callback n = new SnackbarManager.Callback() {
        @Override
        public void show() {
            parent.addView(c);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(c);
            if (l != null) {
                for (f_2 callback : new ArrayList<>(l)) {
                    callback.a(BaseTransientBottomBar.this, event);
                }
            }
            SnackbarManager.b().onDismissed(this);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        FrameLayout bar = new FrameLayout(context);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.addView(content);
        c = bar;
    }

    public int i() {
        return e;
    }

    /** Dismisses the bar with the event (1 action, 2 timeout, 3 manual, 4 consecutive). */
    public void b(int event) {
        SnackbarManager.b().dismiss(n, event);
    }

    /** A dismissal callback. */
    public abstract static class f_2 {
        public void a(Object bar, int event) {
        }
    }
}
