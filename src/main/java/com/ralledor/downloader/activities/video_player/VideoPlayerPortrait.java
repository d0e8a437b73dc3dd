/*
 * Portrait video player screen that builds its layout, binds views through the base player
 * activity, starts playback from the launching intent and sets the orientation button to
 * full-screen with a click listener. A returned result can restart playback.
 */
package com.ralledor.downloader.activities.video_player;

import android.content.Intent;
import android.os.Bundle;

import com.ralledor.downloader.R;

import app.ui.track.ActionClickListener;

public class VideoPlayerPortrait extends base.BaseVideoPlayerActivity {

    public static final int defaultValue = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 12034 that carries a "video_seek" extra replays. Any
        // other result is left to the base class alone.
        if (12034 == requestCode && null != data && data.hasExtra("video_seek")) {
            playFromIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any setup step throws, the screen closes instead of showing a half-built player.
        try {
            this.setContentView(R.layout.activity_video_player);
            bindViews(this);
            this.playFromIntent(getIntent());
            this.orientationButton.setImageResource(R.drawable.fullscreen);
            this.orientationButton.setOnClickListener(new ActionClickListener(this));
        } catch (Exception e) {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
