package com.ralledor.downloader.screens;

import static com.ralledor.downloader.screens.ScreensTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.activities.whatsapp.WhatsappStatusActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import app.adapters.ShortcutAdapter;
import app.browser.StatusFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    File other = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    File file(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        f.setLastModified(time);
        return f;
    }

    StatusFragment openFromSpeedDial(MainActivity a) {
        ShortcutAdapter dial = (ShortcutAdapter) a.homeFragment.speedDialRecycler.getAdapter();
        a.homeFragment.speedDialRecycler.getChildAt(dial.shortcuts.size()).performClick();
        idle();
        return (StatusFragment) a.fragmentManager.I("Whatsapp");
    }

    @Test
    public void listsOnlyStatusMediaNewestFirstAndReloads() throws Exception {
        File video = file(folder, "v.mp4", 1000_000);
        file(folder, "p.JPG", 3000_000);
        file(other, "q.png", 2000_000);
        file(folder, ".nomedia", 4000_000);
        file(folder, "notes.txt", 4000_000);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StatusFragment f = openFromSpeedDial(a);
        assertEquals(3, f.statuses.size());
        assertEquals(".jpg", f.statuses.get(0).format);
        assertEquals(".png", f.statuses.get(1).format);
        assertEquals(video.getPath(), f.statuses.get(2).path);
        assertEquals(3, f.recyclerView.getChildCount());
        assertEquals(View.GONE, f.rootView.findViewById(R.id.llNoStatus).getVisibility());

        file(other, "w.mp4", 5000_000);
        f.rootView.findViewById(R.id.btn_reload_status).performClick();
        idle();
        assertEquals(".mp4", f.statuses.get(0).format);
        assertEquals(4, f.recyclerView.getChildCount());

        for (File dir : new File[]{folder, other}) {
            for (File each : dir.listFiles()) each.delete();
        }
        f.rootView.findViewById(R.id.btn_reload_status).performClick();
        idle();
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llNoStatus).getVisibility());
        a.onBackPressed();
        idle();
        assertNull(a.fragmentManager.I("Whatsapp"));
    }

    @Test
    public void rowPlaysMp4OnlyAndShares() throws Exception {
        File video = file(folder, "v.mp4", 2000_000);
        File image = file(folder, "p.jpg", 1000_000);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StatusFragment f = openFromSpeedDial(a);

        f.recyclerView.getChildAt(0).findViewById(R.id.status_play).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(WhatsappStatusActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(".mp4", play.getStringExtra("format"));
        WhatsappStatusActivity player = Robolectric.buildActivity(WhatsappStatusActivity.class, play).setup().get();
        ShadowVideoView shadow = shadowOf(player.videoView);
        assertEquals(video.getPath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        f.recyclerView.getChildAt(1).findViewById(R.id.status_play).performClick();
        player = Robolectric.buildActivity(WhatsappStatusActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(player.videoView).getVideoPath());

        f.recyclerView.getChildAt(1).findViewById(R.id.status_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(image.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
