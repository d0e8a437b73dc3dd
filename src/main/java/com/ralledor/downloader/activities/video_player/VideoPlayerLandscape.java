/*
 * Landscape player activity that binds the base player views, plays the video from its launch
 * intent, and gives the orientation button an OnClickDispatcher.
 */
package com.ralledor.downloader.activities.video_player;

import android.os.Bundle;

import com.ralledor.downloader.R;

import app.ui.track.OnClickDispatcher;

/** The landscape player; its orientation button returns name, url and position to the portrait player. */
public class VideoPlayerLandscape extends base.BaseVideoPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, such as a layout missing an expected id, finishes the
        // activity instead of letting it crash.
        try {
            setContentView(R.layout.activity_video_player);
            bindViews(this);
            playFromIntent(getIntent());
            orientationButton.setOnClickListener(new OnClickDispatcher(this));
        } catch (Exception e) {
            finish();
        }
    }
}
