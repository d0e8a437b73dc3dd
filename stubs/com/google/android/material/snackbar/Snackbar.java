// Stand-in for com.google.android.material.snackbar.Snackbar: a bottom bar with a message and an optional action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Snackbar extends BaseTransientBottomBar {
    /** The two theme attributes whose presence picks the mtrl content layout. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    /**
     * The content callback is dropped, where the Material library keeps it to animate the content
     * in and out.
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout callback) {
        super(context, parent, content);
    }

    /** Sets the action; a null or empty text or a null listener removes it. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                dispatchDismiss(1);
            });
        }
        return this;
    }
}
