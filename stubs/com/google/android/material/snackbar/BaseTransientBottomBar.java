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
    public final ViewGroup view;
    /** The duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int duration;
    /** The callbacks told of the dismissal. */
    public List<BaseCallback> callbacks;
    /** The bar's handle in the SnackbarManager. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            // Adds the bar at once, without the slide-in animation the Material library runs.
            parent.addView(view);
        }

        @Override
        public void dismiss(int event) {
            // Removes the bar at once, without the library's slide-out animation.
            parent.removeView(view);
            if (callbacks != null) {
                for (BaseCallback callback : new ArrayList<>(callbacks)) {
                    callback.onDismissed(BaseTransientBottomBar.this, event);
                }
            }
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        FrameLayout bar = new FrameLayout(context);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.addView(content);
        view = bar;
    }

    public int getDuration() {
        return duration;
    }

    /** Dismisses the bar by hand. */
    public void dismiss() {
        dispatchDismiss(3);
    }

    /** Dismisses the bar with the event (1 action, 2 timeout, 3 manual, 4 consecutive). */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    /** A dismissal callback. */
    public abstract static class BaseCallback {
        public void onDismissed(Object bar, int event) {
        }
    }
}
