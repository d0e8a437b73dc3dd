/*
 * Tests the home BrowserFragment's video detection and download flow against a local HttpServer on
 * a free loopback port. The server answers by path ending: .mp4 gives ten bytes as video/mp4 and
 * refuses HEAD with 405, and .m3u8 gives a playlist header. page.html gives a page with a title
 * and a video tag, and any other path gives a plain page. Results that arrive off the main thread
 * are waited for with await, which BillingOfferTest also uses.
 */
package com.ralledor.downloader.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralledor.downloader.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.yausername.youtubedl_android.YoutubeDL;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.browser.BrowserFragment;
import app.download.VideoFetcher;
import app.player.MultiCallback;
import download.DownloadQueue;
import download.VideoFormat;

@RunWith(RobolectricTestRunner.class)
public class VideoBrowserTest {
    HttpServer server;
    String base;
    MainActivity activity;
    BrowserFragment bf;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            boolean mp4 = p.endsWith(".mp4"), hls = p.endsWith(".m3u8");
            byte[] body = (mp4 ? "0123456789" : hls ? "#EXTM3U\n" : p.endsWith("page.html")
                    ? "<html><title>Clip</title><video src=\"v.mp4\"></video></html>" : "<html>none</html>").getBytes();
            ex.getResponseHeaders().set("Content-Type", mp4 ? "video/mp4" : hls ? "application/vnd.apple.mpegurl" : "text/html");
            // The size check later expects 10 although HEAD is refused, so the size has to come
            // from the GET response.
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.sendResponseHeaders(mp4 ? 405 : 200, -1); // mp4: HEAD refused, GET answers
            } else {
                // The declared length matches the body. For HEAD, length -1 sends no body.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            }
            // Closing ends the exchange, so the client sees the response complete.
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        bf = activity.homeFragment;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
     * results posted from other threads run. The final assert fails the test if the condition
     * never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadedResourcesAreCheckedForVideos() throws Exception {
        WebViewClient client = shadowOf(bf.webView).getWebViewClient();
        client.onLoadResource(new WebView(activity), base + "/style.html"); // no page url or title yet
        // Universal access from file URLs must stay off on the browser's WebView.
        assertFalse(bf.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        bf.webView.loadUrl(base + "/list");
        // No video has been found yet, so the download button is disabled.
        assertFalse(bf.btn_download.isEnabled());
        // Only the mp4 and m3u8 resources should be kept; the html one is not a video.
        client.onLoadResource(bf.webView, base + "/style.html");
        client.onLoadResource(bf.webView, base + "/v.mp4");
        client.onLoadResource(bf.webView, base + "/s.m3u8");
        await(() -> bf.listAdapter.count() == 2);
        // An extra wait after the count reaches 2 checks that no third item arrives late.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(2, bf.listAdapter.count());
        for (VideoFormat f : bf.listAdapter.items) {
            // Each format records the page url, the WebView's title and a type taken from the
            // extension. The mp4's size equals its 10-byte body.
            assertEquals(base + "/list", f.page);
            assertEquals(bf.webView.getTitle(), f.name);
            assertEquals(f.url.endsWith(".mp4") ? "mp4" : "m3u8", f.type);
            if (f.url.endsWith(".mp4")) {
                assertEquals(10, f.size);
            }
        }
        assertTrue(bf.btn_download.isEnabled());
    }

    @Test
    public void downloadButton() throws Exception {
        VideoFormat found = new VideoFormat();
        found.url = base + "/v.mp4";
        bf.listAdapter.add(found);
        // With a direct video in the list, the button copies its url into linkInput and shows the
        // panel.
        bf.btn_download.performClick();
        assertEquals(found.url, activity.linkInput.getText().toString());
        assertTrue(bf.downloadController.showing);

        // a video page: its info is read through youtube-dl and shown as rows; a row queues the format
        bf.downloadController.reset();
        bf.isVideoPage = true;
        String page = base + "/dailymotion/page.html";
        // The query is dropped: the cache key awaited below is the page without "?playlist=x".
        bf.lastLoadedUrl = page + "?playlist=x";
        bf.btn_download.performClick();
        assertTrue(bf.downloadController.processing);
        activity.onBackPressed(); // back while processing drops the pending fetch
        // The fetch still completes and is cached under the page url, but no row is shown.
        await(() -> VideoFetcher.cache.containsKey(page));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.sessionContainer.getChildCount());
        assertFalse(bf.downloadController.showing);
        // A second click shows one row for the fetched format and ends processing.
        bf.btn_download.performClick();
        await(() -> activity.sessionContainer.getChildCount() == 1);
        assertFalse(bf.downloadController.processing);
        // DownloadQueue.items is static and may hold entries from other tests, so the check counts
        // from the current size. The relative v.mp4 is resolved against the page's folder.
        int queued = DownloadQueue.items.size();
        activity.sessionContainer.getChildAt(0).performClick();
        assertEquals(queued + 1, DownloadQueue.items.size());
        assertEquals(base + "/dailymotion/v.mp4", DownloadQueue.items.get(queued).url);

        // a page without a video: the error toast and the panel closes
        bf.downloadController.reset();
        // The plain page holds no video, so a toast appears and the panel closes.
        bf.lastLoadedUrl = base + "/plain.html";
        bf.btn_download.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please go to video page first! Or Use quick download", ShadowToast.getTextOfLatestToast());
        assertFalse(bf.downloadController.showing);
    }

    @Test
    public void facebookVideoMarkOpensPanelWithItsLink() {
        bf.webView.loadUrl(base + "/list");
        bf.tabDecorator.fb(base + "/v.mp4", "vid42", "360"); // another page calling the bridge
        // The call is ignored: the link stays empty and the panel stays hidden.
        assertEquals("", activity.linkInput.getText().toString());
        assertFalse(bf.downloadController.showing);
        String page = "https://m.facebook.com/watch/";
        bf.webView.loadUrl(page);
        // The visited-history callback is called by hand so the fragment sees the watch page; on
        // that page the download button is hidden.
        shadowOf(bf.webView).getWebViewClient().doUpdateVisitedHistory(bf.webView, page, false);
        assertEquals(View.GONE, bf.btn_download.getVisibility());
        bf.tabDecorator.fb(base + "/v.mp4", "vid42", "360"); // the page's "↓" mark
        // On the watch page the mark copies the link and opens the panel.
        assertEquals(base + "/v.mp4", activity.linkInput.getText().toString());
        assertTrue(bf.downloadController.showing);
    }

    @Test
    public void youtubeDlStatusToast() throws Exception {
        // Gives the update check started at launch time to report before looking for a toast.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast()); // ALREADY_UP_TO_DATE stays silent
        // A DONE status shows the success toast.
        new MultiCallback(activity).accept(YoutubeDL.UpdateStatus.DONE);
        assertEquals("core update successful", ShadowToast.getTextOfLatestToast());
    }
}
