/*
 * Drives the portrait video player to the landscape player and back under Robolectric, and checks
 * that the playback position survives each hop. The portrait activity is built from an intent
 * carrying the name, url and seek extras. Clicking its orientation button must start the landscape
 * activity for a result. Robolectric does not pass results between activities built separately, so
 * the landscape result is handed back by hand with receiveResult. The last steps check which
 * results the portrait player ignores.
 */
package com.ralledor.downloader.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.video_player.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    static final String CLIP = "/sdcard/Download/clip.mp4";

    /**
     * Builds the launch intent the player reads. The seek value is compared later with
     * VideoView.getCurrentPosition, so it is in milliseconds.
     */
    static Intent extras(String url, int seek) {
        return new Intent().putExtra("video_name", "Clip").putExtra("video_url", url).putExtra("video_seek", seek);
    }

    @Test
    public void portraitPlaysGoesLandscapeAndBackKeepingPosition() {
        VideoPlayerPortrait portrait = Robolectric.buildActivity(VideoPlayerPortrait.class,
                extras(CLIP, 1500)).setup().get();
        ShadowVideoView video = shadowOf(portrait.player);
        assertEquals("Clip", ((TextView) portrait.findViewById(R.id.video_title)).getText().toString());
        assertEquals(CLIP, video.getVideoPath());
        assertTrue(portrait.player.isPlaying());
        // ShadowVideoView reports the last seekTo value as the current position, so 1500 shows
        // that the video_seek extra was applied on start.
        assertEquals(1500, portrait.player.getCurrentPosition());

        portrait.player.seekTo(4000);
        portrait.orientationButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(portrait).getNextStartedActivityForResult();
        // 12034 is the request code the portrait player starts landscape with; the checks at the
        // end show that results under any other code are dropped.
        assertEquals(12034, started.requestCode);
        assertEquals(VideoPlayerLandscape.class.getName(), started.intent.getComponent().getClassName());
        VideoPlayerLandscape landscape = Robolectric.buildActivity(VideoPlayerLandscape.class, started.intent).setup().get();
        assertEquals(4000, landscape.player.getCurrentPosition());
        assertEquals(CLIP, shadowOf(landscape.player).getVideoPath());

        landscape.player.seekTo(7000);
        landscape.orientationButton.performClick();
        assertTrue(landscape.isFinishing());
        shadowOf(portrait).receiveResult(started.intent, shadowOf(landscape).getResultCode(), shadowOf(landscape).getResultIntent());
        // The 7000 reached in landscape arrives only through the result intent, so the portrait
        // player must read it from there and seek to it.
        assertEquals(7000, portrait.player.getCurrentPosition());
        // only request 12034 with a video_seek extra restarts playback
        portrait.onActivityResult(1, -1, extras("b.mp4", 900));
        // Even under code 12034, a result without video_seek changes nothing. The path check uses
        // the shadow taken at the start, so the same VideoView still holds the first clip.
        portrait.onActivityResult(12034, -1, new Intent().putExtra("video_url", "c.mp4"));
        assertEquals(7000, portrait.player.getCurrentPosition());
        assertEquals(CLIP, video.getVideoPath());
    }
}
