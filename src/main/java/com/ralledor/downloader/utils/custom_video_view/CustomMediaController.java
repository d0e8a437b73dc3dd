/*
 * MediaController that carries a fullscreen flag, true by default. This class only stores the
 * flag; whatever reads fullscreenEnabled decides what it changes.
 */
package com.ralledor.downloader.utils.custom_video_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/** The controls of the found-video preview; fullscreen can be switched off. */
public class CustomMediaController extends MediaController {
    public boolean fullscreenEnabled = true;

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullscreenEnabled(boolean enabled) {
        fullscreenEnabled = enabled;
    }
}
