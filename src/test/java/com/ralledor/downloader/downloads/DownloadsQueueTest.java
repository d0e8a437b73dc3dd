package com.ralledor.downloader.downloads;

import static com.ralledor.downloader.downloads.DownloadsServer.await;
import static org.junit.Assert.*;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import download.DownloadQueue;
import download.VideoFormat;
import entities.DownloadItem;
import store.CompletedDownloads;
import store.SavedDownloads;

@RunWith(RobolectricTestRunner.class)
public class DownloadsQueueTest {
    DownloadsServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        DownloadQueue.items.clear();
        DownloadQueue.tasks.clear();
        SavedDownloads.instance = null;
        CompletedDownloads.instance = null;
        server = new DownloadsServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    @Test
    public void foundVideoRowDownloadsFileAndMovesItToCompleted() throws Exception {
        VideoFormat format = new VideoFormat();
        format.url = server.url("/v.mp4");
        format.name = "Clip";
        format.type = "mp4";
        activity.homeFragment.listAdapter.add(format);
        activity.homeFragment.listAdapter.d();
        activity.videoListRecycler.getChildAt(0).findViewById(R.id.downloadsItemDownload).performClick();

        DownloadItem item = DownloadQueue.items.get(0);
        assertEquals("Clip.mp4", item.name);
        assertTrue(SavedDownloads.getInstance().items.contains(item));
        await(() -> DownloadQueue.items.isEmpty());
        assertArrayEquals(DownloadsServer.VIDEO, Files.readAllBytes(new File(item.path).toPath()));
        assertEquals(new File(activity.getExternalFilesDir(null), "Download/Clip.mp4").getPath(), item.path);
        assertTrue(SavedDownloads.getInstance().items.isEmpty());
        assertEquals(DownloadsServer.VIDEO.length, CompletedDownloads.getInstance().items.get(0).size);
        assertFalse(DownloadQueue.isRunning());
        // A second download of the same name gets its own file.
        activity.videoListRecycler.getChildAt(0).findViewById(R.id.downloadsItemDownload).performClick();
        assertTrue(DownloadQueue.items.get(0).path.endsWith("1_Clip.mp4"));
        await(() -> DownloadQueue.items.isEmpty());
    }

    @Test
    public void panelQuickDownloadJoinsPlaylistSegmentsInOrder() throws Exception {
        activity.linkInput.setText(server.url("/s.m3u8"));
        activity.downloadController.show();
        assertTrue(activity.<android.widget.RadioButton>findViewById(R.id.downloadsFormatHls).isChecked());
        activity.findViewById(R.id.downloadsQuickDownload).performClick();

        assertFalse(activity.downloadController.showing);
        DownloadItem item = DownloadQueue.items.get(0);
        assertTrue(item.isStream);
        await(() -> DownloadQueue.items.isEmpty());
        assertEquals("s.ts", item.name);
        assertEquals("part0;part1;part2;", new String(Files.readAllBytes(new File(item.path).toPath())));
        assertSame(item, CompletedDownloads.getInstance().items.get(0));
    }
}
