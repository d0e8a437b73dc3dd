/*
 * Checks the status-media screen, opened from the home speed-dial tile, against files created in
 * two external-storage folders. Each file gets a chosen modification time, which fixes the
 * expected newest-first order. The reload button must scan both folders again. The second test
 * follows a row's play button into WhatsappStatusActivity. It also follows the share button
 * through a chooser to a FileProvider content URI, then reads the file back through the content
 * resolver.
 */
package com.ralledor.downloader.screens;

import static com.ralledor.downloader.screens.ScreensTest.*;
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
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.StatusFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Both folders are scanned and merged into one list: q.png in the second folder is one of the
     * three rows.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    File other = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    MainActivity a;

    /**
     * createNewFile leaves an existing file alone. setLastModified takes milliseconds, so time 3
     * becomes 3,000,000 ms; only the relative order matters.
     */
    File file(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        f.setLastModified(time * 1000_000);
        return f;
    }

    /** Taps the speed-dial tile after the last shortcut. */
    StatusFragment open() {
        // Stored in a field so the tests can read started intents from the same activity.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The tile after the last shortcut sits at index speedDials.size(); with four shortcuts it
        // would be child 4.
        a.homeFragment.speedDialRecycler.getChildAt(a.homeFragment.speedDials.size()).performClick();
        idle();
        return (StatusFragment) a.fragmentManager.findFragmentByTag("Whatsapp");
    }

    @Test
    public void listsOnlyStatusMediaNewestFirstReloadsAndCloses() throws Exception {
        File video = file(folder, "v.mp4", 1);
        // An upper-case .JPG is reported as ".jpg", so extensions are lower-cased.
        file(folder, "p.JPG", 3);
        file(other, "q.png", 2);
        // .nomedia and notes.txt are left out, leaving three rows ordered p.JPG (3), q.png (2),
        // v.mp4 (1); the video is therefore last, at index 2.
        file(folder, ".nomedia", 4);
        file(folder, "notes.txt", 4);
        StatusFragment f = open();
        assertEquals(3, f.recyclerView.getChildCount());
        assertEquals(".jpg", f.statuses.get(0).format);
        assertEquals(video.getPath(), f.statuses.get(2).path);
        assertEquals(View.GONE, v(f.rootView, R.id.llNoStatus).getVisibility());

        // w.mp4 has the newest time but appears only after the reload, which makes the count 4.
        file(other, "w.mp4", 5);
        v(f.rootView, R.id.btn_reload_status).performClick();
        idle();
        assertEquals(4, f.recyclerView.getChildCount());
        // Emptying both folders and reloading gives no rows, and the empty-state view shows again.
        for (File each : folder.listFiles()) each.delete();
        for (File each : other.listFiles()) each.delete();
        v(f.rootView, R.id.btn_reload_status).performClick();
        idle();
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, v(f.rootView, R.id.llNoStatus).getVisibility());
        a.onBackPressed();
        idle();
        assertNull(a.fragmentManager.findFragmentByTag("Whatsapp"));
    }

    @Test
    public void rowPlaysMp4OnlyAndShares() throws Exception {
        // The video's time 2 is newer than the image's time 1, so row 0 is the video.
        File video = file(folder, "v.mp4", 2);
        File image = file(folder, "p.jpg", 1);
        StatusFragment f = open();
        v(f.recyclerView.getChildAt(0), R.id.status_play).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(".mp4", play.getStringExtra("format"));
        WhatsappStatusActivity player = Robolectric.buildActivity(WhatsappStatusActivity.class, play).setup().get();
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());

        // Row 1 is the jpg. With a non-mp4 format, the player never sets a video path.
        v(f.recyclerView.getChildAt(1), R.id.status_play).performClick();
        player = Robolectric.buildActivity(WhatsappStatusActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(player.videoView).getVideoPath());

        v(f.recyclerView.getChildAt(1), R.id.status_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the provider authority, a "statuses" path segment and the bare file name.
        assertEquals("content://com.ralledor.downloader.fileprovider/statuses/p.jpg", stream.toString());
        assertEquals("image/*", share.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Bytes written after sharing are what the URI returns, so the URI resolves to the file
        // itself when opened.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        try (InputStream in = a.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }
}
