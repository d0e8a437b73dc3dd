// Stand-in for the player library's controls layout: overflow buttons swap control rows.
package com.google.android.exoplayer2.ui;

import android.view.View;

import app.ui.track.ActionClickListener;
import app.ui.track.OnClickDispatcher;

public final class StyledPlayerControlViewLayoutManager {
    public final View basicControls;
    public final View extraControls;
    public final View showButton;

    public StyledPlayerControlViewLayoutManager(View basicControls, View extraControls, View showButton, View hideButton) {
        this.basicControls = basicControls;
        this.extraControls = extraControls;
        this.showButton = showButton;
        showButton.setOnClickListener(new OnClickDispatcher(this));
        hideButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Swaps the rows at once; the library animates the overflow rows in and out.
     */
    public static void handleClick(StyledPlayerControlViewLayoutManager controls, View view) {
        boolean show = view == controls.showButton;
        controls.basicControls.setVisibility(show ? View.GONE : View.VISIBLE);
        controls.extraControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
