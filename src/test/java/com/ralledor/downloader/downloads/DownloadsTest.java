/*
 * Drives `MainActivity`'s downloads screen through Robolectric against a `DownloadsServer`, then
 * checks queue state, the stored lists and the written files. `setUp` clears the static
 * `DownloadQueue` collections and drops the `SavedDownloads` and `CompletedDownloads` singletons,
 * so each test starts empty and `getInstance` loads fresh state. Tests open the screen through the
 * bottom menu and wait with `DownloadsServer.await`, which lets background downloads finish while
 * main-looper work runs. Some tests drop the singletons again partway through to prove that state
 * was persisted and is not just in memory.
 */
package com.ralledor.downloader.downloads;

import static com.ralledor.downloader.downloads.DownloadsServer.VIDEO;
import static com.ralledor.downloader.downloads.DownloadsServer.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.activities.video_player.VideoPlayerPortrait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import app.downloads.CompletedDownloadsFragment;
import app.downloads.DownloadsTabFragment;
import app.downloads.InProgressDownloadsFragment;
import download.DownloadQueue;
import download.VideoFormat;
import entities.DownloadItem;
import store.CompletedDownloads;
import store.SavedDownloads;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    DownloadsServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The queue's lists are static and outlive a single test in the same process, so leftover
        // items or tasks would leak into the next test.
        DownloadQueue.items.clear();
        DownloadQueue.tasks.clear();
        SavedDownloads.instance = null;
        CompletedDownloads.instance = null;
        server = new DownloadsServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server without waiting for exchanges still held at a gate.
        server.server.stop(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    DownloadsTabFragment open() {
        // The fragment is read back from `activity.callbacks` after idling, so the menu action
        // must have made the downloads tab the current callbacks.
        activity.bottomToolbar.getMenu().performIdentifierAction(R.id.menu_downloads, 0);
        idle();
        return (DownloadsTabFragment) activity.callbacks;
    }

    static byte[] read(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    /**
     * Compares icons by the resource id the drawable was created from, since the drawable
     * instances differ.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screenOpensFromMenuOnCompletedAndClosesByArrowAndBack() {
        DownloadsTabFragment tabs = open();
        // With nothing queued, the screen opens on page 0, the completed list.
        assertEquals(0, tabs.binding.viewPager.getCurrentItem());
        assertEquals("In progress", tabs.binding.viewPager.getAdapter().getPageTitle(1));
        // Nothing runs: the toggle shows play, and its first tap resumes (pause icon).
        ImageView toggle = tabs.inProgressFragment.binding.playPauseButton;
        assertEquals(R.drawable.ic_play, icon(toggle));
        toggle.performClick();
        assertEquals(R.drawable.ic_pause, icon(toggle));
        View arrow = null;
        // The navigation arrow is found as an `ImageButton` child of the toolbar; if there are
        // several, the last one wins.
        for (int i = 0; i < tabs.binding.toolbar.getChildCount(); i++) {
            if (tabs.binding.toolbar.getChildAt(i) instanceof ImageButton) arrow = tabs.binding.toolbar.getChildAt(i);
        }
        arrow.performClick();
        idle();
        assertFalse(tabs.isAdded());
        tabs = open();
        // The back press must close the screen in the same way as the arrow.
        activity.onBackPressed();
        idle();
        assertFalse(tabs.isAdded());
    }

    @Test
    public void pauseResumeAllStopsEveryTaskAndContinuesWithRange() throws Exception {
        // The gate is set before queuing, so the file stalls at 65536 bytes and the stream stalls
        // before segment 1.
        server.gate = new CountDownLatch(1);
        DownloadItem file = new DownloadItem("clip", server.url("/v.mp4"), "mp4", null);
        DownloadItem stream = new DownloadItem("live", server.url("/s.m3u8"), "m3u8", null);
        DownloadQueue.add(activity, file);
        DownloadQueue.add(activity, stream);
        // Waits until both tasks are stuck at the gate with some data, so that pausing happens
        // mid-transfer.
        await(() -> file.downloaded >= 65536 && stream.downloaded > 0);
        assertTrue(DownloadQueue.isRunning());
        DownloadsTabFragment tabs = open();
        // With downloads running, the screen opens on the in-progress page (index 1) instead of
        // page 0.
        assertEquals(1, tabs.binding.viewPager.getCurrentItem());
        InProgressDownloadsFragment page = tabs.inProgressFragment;
        assertEquals(2, page.binding.recyclerView.getChildCount());

        // Pauses every task while both server handlers are still blocked.
        page.binding.playPauseButton.performClick();
        assertFalse(DownloadQueue.isRunning());
        assertEquals(R.drawable.ic_play, icon(page.binding.playPauseButton));
        // Releasing the gate lets the server finish sending, so the test can check that the paused
        // tasks stopped taking data.
        server.gate.countDown();
        // `part0;` and `part1;` are 6 bytes each, so 12 means segment 1 landed but segment 2 was
        // never fetched.
        await(() -> file.downloaded > 65536 && stream.downloaded == 12);
        // Lets in-flight writes settle before the partial file length is taken as the resume
        // offset.
        Thread.sleep(300);
        long partial = new File(file.path).length();
        assertTrue(partial < VIDEO.length);
        assertEquals("part0;part1;", new String(read(stream.path)));

        page.binding.playPauseButton.performClick();
        // The toast text is `RESUME`, and the toggle shows pause again.
        assertEquals("RESUME", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_pause, icon(page.binding.playPauseButton));
        await(() -> DownloadQueue.items.isEmpty());
        // The resumed request starts at the partial length; for example, a 100000-byte partial
        // file gives `bytes=100000-`.
        assertEquals("bytes=" + partial + "-", server.lastRange);
        // Full equality proves the resumed bytes were appended at the right offset, with no gap or
        // overlap.
        assertArrayEquals(VIDEO, read(file.path));
        assertEquals("part0;part1;part2;", new String(read(stream.path)));
        // Finished items leave the in-progress list.
        assertEquals(0, page.binding.recyclerView.getChildCount());
    }

    @Test
    public void unfinishedDownloadsSurviveRestartAndContinue() throws Exception {
        // A 1000-byte prefix stands in for a download cut off before an app restart.
        File part = new File(App.downloadDir, "old.mp4");
        Files.write(part.toPath(), Arrays.copyOf(VIDEO, 1000));
        DownloadItem item = new DownloadItem("old", server.url("/v.mp4"), "mp4", null);
        item.path = part.getPath();
        SavedDownloads.getInstance().items.add(item);
        SavedDownloads.getInstance().save();
        CompletedDownloads.getInstance().items.add(new DownloadItem("done", "x", "mp4", null));
        CompletedDownloads.getInstance().save();
        // Dropping both singletons forces them to be reloaded from storage, as after a restart.
        SavedDownloads.instance = null;
        CompletedDownloads.instance = null;

        // Opening the screen alone restarts the saved unfinished download.
        open();
        await(() -> DownloadQueue.items.isEmpty());
        // The restarted request continues from the 1000 bytes already on disk.
        assertEquals("bytes=1000-", server.lastRange);
        assertArrayEquals(VIDEO, read(item.path));
        // Reloads again to prove the move was saved: no unfinished items, and the completed list
        // holds `done` plus the resumed item, so 2.
        SavedDownloads.instance = null;
        CompletedDownloads.instance = null;
        assertTrue(SavedDownloads.getInstance().items.isEmpty());
        assertEquals(2, CompletedDownloads.getInstance().items.size());
    }

    @Test
    public void completedListPlaysClearsOnYesOnlyAndOpensFolder() {
        // The files for these items are never created; only the listed records, names and sizes
        // matter here.
        for (String name : new String[]{"a", "b"}) {
            DownloadItem item = new DownloadItem(name, "x", "mp4", null);
            item.path = new File(App.downloadDir, item.name).getPath();
            item.size = 2048;
            CompletedDownloads.getInstance().items.add(item);
        }
        CompletedDownloadsFragment page = open().completedFragment;
        RecyclerView list = page.binding.recyclerView;
        assertEquals(2, list.getChildCount());
        // The row text is the name plus the type extension, and row order follows insertion order.
        assertEquals("b.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.downloadsItemName)).getText().toString());
        // No ad views are placed in this page's ad container.
        assertEquals(0, page.binding.adContainer.getChildCount());

        // Tapping a row starts the portrait player with the name and the file path as extras.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerPortrait.class.getName(), play.getComponent().getClassName());
        assertEquals("a.mp4", play.getStringExtra("video_name"));
        assertEquals(new File(App.downloadDir, "a.mp4").getPath(), play.getStringExtra("video_url"));

        // The primary button asks for confirmation before clearing anything.
        page.binding.primaryButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.empty_download_list), shadowOf(dialog).getMessage().toString());
        // Declining leaves both items in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, CompletedDownloads.getInstance().items.size());
        page.binding.primaryButton.performClick();
        // Confirming clears the list, and the page switches to its empty view.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, page.binding.emptyView.getVisibility());
        assertEquals(View.GONE, page.binding.listContainer.getVisibility());
        // Reloading shows the clearing was saved, not only applied in memory.
        CompletedDownloads.instance = null;
        assertTrue(CompletedDownloads.getInstance().items.isEmpty());

        // The secondary button opens the download folder through the file provider with
        // `ACTION_GET_CONTENT`.
        page.binding.secondaryButton.performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, folder.getAction());
        assertEquals("content://com.ralledor.downloader.fileprovider/downloads/", folder.getData().toString());
    }

    @Test
    public void foundVideoRowDownloadsFileAndMovesItToCompleted() throws Exception {
        VideoFormat format = new VideoFormat();
        format.url = server.url("/v.mp4");
        format.name = "Clip";
        format.type = "mp4";
        // Adds a found video to the home list and refreshes it, so row 0's download button exists.
        activity.homeFragment.listAdapter.add(format);
        activity.homeFragment.listAdapter.refresh();
        activity.videoListRecycler.getChildAt(0).findViewById(R.id.downloadsItemDownload).performClick();

        // The queued item's name joins the format name and type, and it is saved as unfinished
        // right away.
        DownloadItem item = DownloadQueue.items.get(0);
        assertEquals("Clip.mp4", item.name);
        assertTrue(SavedDownloads.getInstance().items.contains(item));
        await(() -> DownloadQueue.items.isEmpty());
        assertArrayEquals(DownloadsServer.VIDEO, Files.readAllBytes(new File(item.path).toPath()));
        // The file lands in the app's external `Download` folder under the item name.
        assertEquals(new File(activity.getExternalFilesDir(null), "Download/Clip.mp4").getPath(), item.path);
        assertTrue(SavedDownloads.getInstance().items.isEmpty());
        // The completed record's size equals the bytes actually received.
        assertEquals(DownloadsServer.VIDEO.length, CompletedDownloads.getInstance().items.get(0).size);
        assertFalse(DownloadQueue.isRunning());
        // A second download of the same name gets its own file.
        activity.videoListRecycler.getChildAt(0).findViewById(R.id.downloadsItemDownload).performClick();
        // A second download of an existing name is given a `1_` prefix instead of overwriting the
        // file.
        assertTrue(DownloadQueue.items.get(0).path.endsWith("1_Clip.mp4"));
        await(() -> DownloadQueue.items.isEmpty());
        // Two rows of that name, started before the server answers, get a file each.
        VideoFormat other = new VideoFormat();
        other.url = server.url("/w.mp4");
        other.name = "Clip";
        other.type = "mp4";
        activity.homeFragment.listAdapter.add(other);
        activity.homeFragment.listAdapter.refresh();
        // With the gate set, `/w.mp4` waits and `/v.mp4` stalls after 64 KB, so both `Clip`
        // downloads are queued before either finishes.
        server.gate = new CountDownLatch(1);
        // Row 1 (`/w.mp4`) is clicked first, so it becomes queue item 0.
        activity.videoListRecycler.getChildAt(1).findViewById(R.id.downloadsItemDownload).performClick();
        activity.videoListRecycler.getChildAt(0).findViewById(R.id.downloadsItemDownload).performClick();
        DownloadItem held = DownloadQueue.items.get(0), next = DownloadQueue.items.get(1);
        server.gate.countDown();
        await(() -> DownloadQueue.items.isEmpty());
        // Each file holds only its own source's bytes, which shows the two same-named downloads
        // were given separate paths.
        assertEquals("other video", new String(read(held.path)));
        assertArrayEquals(VIDEO, read(next.path));
    }

    @Test
    public void panelQuickDownloadJoinsPlaylistSegmentsInOrder() throws Exception {
        // A playlist address in the link field makes the panel preselect the HLS format.
        activity.linkInput.setText(server.url("/s.m3u8"));
        activity.downloadController.show();
        assertTrue(activity.<RadioButton>findViewById(R.id.downloadsFormatHls).isChecked());
        activity.findViewById(R.id.downloadsQuickDownload).performClick();

        // Quick download closes the panel and queues a stream item.
        assertFalse(activity.downloadController.showing);
        DownloadItem item = DownloadQueue.items.get(0);
        assertTrue(item.isStream);
        await(() -> DownloadQueue.items.isEmpty());
        // The stored name takes the playlist's base name with a `.ts` extension.
        assertEquals("s.ts", item.name);
        assertEquals("part0;part1;part2;", new String(Files.readAllBytes(new File(item.path).toPath())));
        // The completed list holds the same item object that was queued.
        assertSame(item, CompletedDownloads.getInstance().items.get(0));
    }
}
