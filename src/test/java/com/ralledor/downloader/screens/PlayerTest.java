package com.ralledor.downloader.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.video_player.VideoPlayerLandscape;
import com.ralledor.downloader.activities.video_player.VideoPlayerPortrait;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    static Intent extras(Intent intent, String url, int seek) {
        return intent.putExtra("video_name", "Clip").putExtra("video_url", url).putExtra("video_seek", seek);
    }

    @Test
    public void portraitPlaysThenLandscapeAndBackKeepPosition() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoPlayerPortrait portrait = Robolectric.buildActivity(VideoPlayerPortrait.class,
                extras(new Intent(), clip.getPath(), 1500)).setup().get();
        ShadowVideoView video = shadowOf(portrait.player);
        assertEquals("Clip", ((TextView) portrait.findViewById(R.id.video_title)).getText().toString());
        assertEquals(clip.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(1500, portrait.player.getCurrentPosition());

        portrait.player.seekTo(4000);
        portrait.orientationButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(portrait).getNextStartedActivityForResult();
        assertEquals(12034, started.requestCode);
        assertEquals(VideoPlayerLandscape.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(4000, started.intent.getIntExtra("video_seek", 0));

        VideoPlayerLandscape landscape = Robolectric.buildActivity(VideoPlayerLandscape.class, started.intent).setup().get();
        assertEquals(clip.getPath(), shadowOf(landscape.player).getVideoPath());
        landscape.player.seekTo(7000);
        landscape.orientationButton.performClick();
        assertTrue(landscape.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(landscape).getResultCode());
        Intent result = shadowOf(landscape).getResultIntent();
        assertEquals("Clip", result.getStringExtra("video_name"));

        shadowOf(portrait).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(7000, portrait.player.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void onlyRequest12034WithSeekRestartsPlayback() {
        VideoPlayerPortrait portrait = Robolectric.buildActivity(VideoPlayerPortrait.class,
                extras(new Intent(), "https://videos.test/a.mp4", 0)).setup().get();
        portrait.onActivityResult(1, Activity.RESULT_OK, extras(new Intent(), "b.mp4", 900));
        portrait.onActivityResult(12034, Activity.RESULT_OK, new Intent().putExtra("video_url", "c.mp4"));
        assertEquals("https://videos.test/a.mp4", shadowOf(portrait.player).getVideoPath());
        portrait.onActivityResult(12034, Activity.RESULT_OK, extras(new Intent(), "d.mp4", 900));
        assertEquals("d.mp4", shadowOf(portrait.player).getVideoPath());
        assertEquals(900, portrait.player.getCurrentPosition());
    }
}
