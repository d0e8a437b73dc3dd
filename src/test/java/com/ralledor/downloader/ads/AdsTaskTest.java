/*
 * Checks AdsTask under Robolectric; each constructor overload picks a different job from its
 * argument types. The jobs are copying stored ad settings from preferences, calling consumers and
 * listeners, and sending player metadata events. The others are starting measurement once,
 * flushing buffered pings, waiting on a render with a timeout and delivering an HTTP result. got
 * is a thread-safe list because the render timeout can report from the timer thread.
 */
package com.ralledor.downloader.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.Format;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.ads.internal.util.StoredAdSettings;
import com.google.android.gms.internal.ads.AdViewController;
import com.google.android.gms.internal.ads.StringPairEventListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ads.*;
import app.ads.tasks.AdsTask;
import http.HttpResult;
import measurement.MeasurementClient;

@RunWith(RobolectricTestRunner.class)
public class AdsTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh test object per method, so each test starts with an empty list.
     */
    private final List<Object> got = new CopyOnWriteArrayList<>();
    /**
     * Records each web view event as the event name joined to its message.
     */
    private final AdWebView view = (e, m) -> got.add(e + m);

    @Test
    public void settingsKeepAbsentKeysAndOldJson() throws Exception {
        SharedPreferences prefs = ctx.getSharedPreferences("admob", 0);
        prefs.edit().putInt("version_code", 7).putString("native_advanced_settings", "{\"a\":1}").commit();
        StoredAdSettings s = new StoredAdSettings();
        s.contentUrlHashes = "kept";
        // Only keys present in the admob preferences are copied, so contentUrlHashes keeps the
        // value set above while versionCode becomes 7.
        new AdsTask(s, ctx).run();
        assertEquals(7, s.versionCode);
        assertEquals("kept", s.contentUrlHashes);
        JSONObject old = s.nativeAdvancedSettings;
        assertEquals(1, old.getInt("a"));
        prefs.edit().putString("native_advanced_settings", "{bad").commit();
        // Unparseable JSON leaves the earlier parsed object in place rather than clearing it.
        new AdsTask(s, ctx).run();
        assertSame(old, s.nativeAdvancedSettings);
    }

    @Test
    public void callConsumerAndListenerTasks() {
        // The call's two values reach the callback and are recorded as a1.
        new AdsTask(new PendingCall("a", 1), (x, y, c) -> got.add(x + "" + y), null).run();
        AdViewController controller = new AdViewController();
        controller.adView.set("view");
        new AdsTask(controller, got::add, "k").run();
        // A throwing consumer adds nothing to got and leaves false as the last outcome recorded
        // under key k.
        new AdsTask(controller, v -> { throw new IllegalStateException(); }, "k").run();
        WebViewHost host = new WebViewHost();
        host.eventListener = (StringPairEventListener) (a, b) -> got.add(a + b);
        // The pair x and y goes to the host's listener and is recorded as xy.
        new AdsTask(host, "x", "y").run();
        assertEquals(asList("a1", "view", "xy"), got);
        assertEquals(false, controller.outcomes.get("k"));
    }

    @Test
    public void metadataOnlyWhenFlagOn() {
        PlayerHost host = new PlayerHost();
        host.webViewRef = new WeakReference<>(view);
        VideoEventDispatcher video = new VideoEventDispatcher();
        AudioEventDispatcher audio = new AudioEventDispatcher();
        // Both dispatchers report to the same host, which forwards events to the web view it holds
        // through a weak reference.
        video.listener = audio.listener = host;
        Format f = new Format();
        f.width = 640;
        f.height = 360;
        f.containerMimeType = "video/mp4";
        // With the flag off, the dispatcher sends nothing to the web view.
        new AdsTask(video, f, null).run();
        assertTrue(got.isEmpty());
        // The flag is static, so finally resets it even if a run throws, keeping other tests
        // unaffected.
        Flags.sendMetadataEvents.value = true;
        try {
            new AdsTask(video, f, null).run();
            new AdsTask(audio, f, null).run();
        } finally {
            Flags.sendMetadataEvents.value = false;
        }
        String events = got.toString();
        // The video event shows 640 and 360 as resolution=640x360; the audio event reports the
        // container mime as audioMime.
        assertTrue(events.contains("onMetadataEvent{") && events.contains("resolution=640x360") && events.contains("audioMime=video/mp4"));
    }

    @Test
    public void measurementOnceAndFailureLogged() {
        // The static client is cleared first so that an earlier test cannot decide which app id
        // wins.
        MeasurementClient.instance = null;
        new AdsTask(new MeasurementStarter(), ctx, "app1").run();
        new AdsTask(new MeasurementStarter(), ctx, "app2").run();
        // The second start keeps the first client, so the app id is still app1.
        assertEquals("app1", MeasurementClient.instance.appId);
        // Both runs log under the Ads tag, two entries in all.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void queryPingsFlushedAndRemoved() {
        // A null cursor factory gives an in-memory database that disappears when it is closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, url TEXT, event_state INTEGER)");
        for (String q : new String[]{"q1", "q2"}) {
            db.execSQL("INSERT INTO offline_buffered_pings VALUES (?, ?, ?)", new Object[]{q, "u" + q, 0});
        }
        // Only rows with query id q1 are sent and deleted, so got holds uq1 and the q2 row
        // remains.
        new AdsTask(db, "q1", got::add).run();
        assertEquals(asList("uq1"), got);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "offline_buffered_pings"));
    }

    @Test
    public void renderSuccessFailureTimeout() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        AdFuture done = new AdFuture(), failed = new AdFuture(), never = new AdFuture();
        done.complete("ad");
        failed.completeExceptionally(new IllegalStateException());
        for (AdFuture future : new AdFuture[]{done, failed, never}) {
            // The loader hands back the future prepared for this pass, and Runnable::run delivers
            // results on the completing thread. The never-completing future gets a timeout of 0 so
            // the timer fires at once; the finished ones get 60.
            new AdsTask(new RendererLoader((c, config) -> future, timer, Runnable::run) {
                public void onRendered(Object ad) { got.add(ad); }
                public void onRenderFailed(Throwable e) { got.add(e.getClass()); }
            }, null, new AdConfig(future == never ? 0 : 60)).run();
        }
        // awaitTermination gives the zero timeout up to two seconds to report before the checks
        // run.
        timer.shutdown();
        timer.awaitTermination(2, TimeUnit.SECONDS);
        // The order follows the loop: the result, then the failure's class, then TimeoutException.
        assertEquals(asList("ad", IllegalStateException.class, TimeoutException.class), got);
        // When the timeout fires, the pending future is cancelled.
        assertTrue(never.isCancelled());
    }

    @Test
    public void httpResultOrErrorThenFollowUp() {
        HttpRequest request = new HttpRequest() {
            public void deliverResult(Object result) { got.add(result); }
        };
        request.errorCallback = e -> got.add("error");
        HttpResult result = new HttpResult();
        result.result = "body";
        // A result with a body is delivered first, and the follow-up runs after it.
        new AdsTask(request, result, () -> got.add("next")).run();
        HttpResult failed = new HttpResult();
        failed.error = new RequestError();
        failed.intermediate = true;
        // An error goes to errorCallback, and because the result is intermediate, it is marked
        // intermediate-response rather than done.
        new AdsTask(request, failed, null).run();
        assertEquals(asList("body", "next", "error"), got);
        // The first run adds the done marker and the second adds intermediate-response.
        assertEquals(asList("done", "intermediate-response"), request.markers);
    }
}
