/*
 * Packs several kinds of deferred ad work into one Runnable. Each constructor fixes taskType and
 * stores up to three objects in owner, payload and argument. run() switches on taskType, casts
 * those slots back and performs the matching job. The jobs are: loading stored settings from
 * preferences, forwarding a pending call or a web-view event, reporting video or audio track
 * metadata, starting measurement, marking offline pings as sent, rendering with a timeout, and
 * delivering an HTTP result. The work runs on whichever thread runs the task.
 */
package app.ads.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.internal.util.StoredAdSettings;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.AdViewController;
import com.google.android.gms.internal.ads.StringPairEventListener;
import com.google.android.gms.internal.ads.WebViewEventListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdConfig;
import ads.AdExecutor;
import ads.AdFuture;
import ads.AdRenderer;
import ads.AdRequestContext;
import ads.AdViewConsumer;
import ads.AdWebView;
import ads.AppSettings;
import ads.AudioEventDispatcher;
import ads.CallContext;
import ads.CallTarget;
import ads.DecoderEvaluation;
import ads.ErrorCallback;
import ads.Flag;
import ads.FlagStore;
import ads.Flags;
import ads.HttpRequest;
import ads.JsEventSink;
import ads.LoadCallback;
import ads.MeasurementManager;
import ads.MeasurementManagerProxy;
import ads.MeasurementSdkBridge;
import ads.MeasurementStarter;
import ads.OfflinePingStore;
import ads.PendingCall;
import ads.PingCallback;
import ads.PlayerHost;
import ads.RemoteLoadException;
import ads.RendererLoader;
import ads.RequestError;
import ads.VideoEventDispatcher;
import ads.WebViewHost;
import callbacks.CallbackRunner;
import futures.FutureUtils;
import http.HttpResult;
import logging.AdsLog;
import measurement.MeasurementClient;
import measurementsdk.MeasurementSdk;

public final class AdsTask implements Runnable {

    /**
     * The three slots hold different types for each taskType, and run() casts them back to what
     * the matching constructor took, so a slot must only be read inside the case that matches.
     */
    public final Object owner;
    public final Object payload;
    public final Object argument;
    /**
     * Selects the branch in run(): values 0 to 8 have their own case, and 9, set only by the HTTP
     * constructor, falls through to default.
     */
    public final int taskType;

    public AdsTask(SQLiteDatabase database, String queryId, PingCallback callback) {
        this.taskType = 6;
        this.owner = database;
        this.argument = queryId;
        this.payload = callback;
    }

    public AdsTask(PendingCall call, CallTarget target, CallContext callContext) {
        this.taskType = 1;
        this.owner = call;
        this.payload = target;
        this.argument = callContext;
    }

    public AdsTask(VideoEventDispatcher dispatcher, Format format, DecoderEvaluation evaluation) {
        this.taskType = 2;
        this.owner = dispatcher;
        this.payload = format;
        this.argument = evaluation;
    }

    public AdsTask(MeasurementStarter starter, Context context, String appId) {
        this.taskType = 3;
        this.owner = starter;
        this.payload = context;
        this.argument = appId;
    }

    public AdsTask(AdViewController controller, AdViewConsumer consumer, String key) {
        this.taskType = 4;
        this.owner = controller;
        this.payload = consumer;
        this.argument = key;
    }

    /**
     * The slots are filled out of the usual order here: the host goes in payload and the second
     * string in owner, and case 5 reads them back in that order.
     */
    public AdsTask(WebViewHost host, String first, String second) {
        this.taskType = 5;
        this.payload = host;
        this.argument = first;
        this.owner = second;
    }

    public AdsTask(RendererLoader loader, AdRequestContext requestContext, AdConfig config) {
        this.taskType = 7;
        this.owner = loader;
        this.payload = requestContext;
        this.argument = config;
    }

    public AdsTask(AudioEventDispatcher dispatcher, Format format, DecoderEvaluation evaluation) {
        this.taskType = 8;
        this.owner = dispatcher;
        this.payload = format;
        this.argument = evaluation;
    }

    public AdsTask(HttpRequest request, HttpResult result, Runnable next) {
        this.taskType = 9;
        this.owner = request;
        this.payload = result;
        this.argument = next;
    }

    public AdsTask(StoredAdSettings settings, Context context) {
        this.taskType = 0;
        this.owner = settings;
        this.payload = context;
        this.argument = "admob";
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Loads the stored ad settings from the "admob" preferences.
                StoredAdSettings settings = (StoredAdSettings) owner;
                Context context = (Context) payload;
                // Throws a NullPointerException before settings.lock is touched if no settings
                // object was supplied.
                Objects.requireNonNull(settings);
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // All reads and the markLoaded call happen under settings.lock, so other code
                // synchronizing on the same lock never sees a half-filled settings object.
                synchronized (settings.lock) {
                    settings.sharedPreferences = sharedPreferences;
                    settings.editor = editor;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    }
                    // Each getter passes the field's current value as its default, so a key
                    // missing from preferences leaves that field unchanged instead of resetting
                    // it.
                    settings.useHttps = settings.sharedPreferences.getBoolean("use_https", settings.useHttps);
                    settings.contentUrlOptedOut = settings.sharedPreferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                    settings.contentUrlHashes = settings.sharedPreferences.getString("content_url_hashes", settings.contentUrlHashes);
                    settings.gadIdless = settings.sharedPreferences.getBoolean("gad_idless", settings.gadIdless);
                    settings.contentVerticalOptedOut = settings.sharedPreferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                    settings.contentVerticalHashes = settings.sharedPreferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                    settings.versionCode = settings.sharedPreferences.getInt("version_code", settings.versionCode);
                    // AppSettings is rebuilt from its stored JSON and last-update time, and each
                    // falls back to the current object's value.
                    settings.appSettings = new AppSettings(settings.sharedPreferences.getString("app_settings_json", settings.appSettings.json), settings.sharedPreferences.getLong("app_settings_last_update_ms", settings.appSettings.lastUpdateMs));
                    settings.appLastBackgroundTimeMs = settings.sharedPreferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
                    settings.requestInSessionCount = settings.sharedPreferences.getInt("request_in_session_count", settings.requestInSessionCount);
                    settings.firstAdRequestTimeMs = settings.sharedPreferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                    settings.neverPoolSlots = settings.sharedPreferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                    settings.displayCutout = settings.sharedPreferences.getString("display_cutout", settings.displayCutout);
                    settings.appMeasurementNpa = settings.sharedPreferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                    settings.sdAppMeasureNpa = settings.sharedPreferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                    settings.sdAppMeasureNpaTs = settings.sharedPreferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTs);
                    settings.inspectorInfo = settings.sharedPreferences.getString("inspector_info", settings.inspectorInfo);
                    settings.linkedDevice = settings.sharedPreferences.getBoolean("linked_device", settings.linkedDevice);
                    settings.linkedAdUnit = settings.sharedPreferences.getString("linked_ad_unit", settings.linkedAdUnit);
                    // The stored string defaults to "{}", so an absent key yields an empty
                    // JSONObject; malformed text leaves nativeAdvancedSettings at its previous
                    // value and only logs a warning.
                    try {
                        settings.nativeAdvancedSettings = new JSONObject(settings.sharedPreferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        AdsLog.logWarning("Could not convert native advanced settings to json object", e);
                    }
                    // Called last, after every field is assigned, and still inside the lock.
                    settings.markLoaded();
                }
                break;
            }
            case 1: {
                PendingCall call = (PendingCall) owner;
                CallTarget target = (CallTarget) payload;
                CallContext callContext = (CallContext) argument;
                // Hands the pending call's two stored values and the context to the target;
                // nothing is caught here, so an exception from invoke propagates out of run().
                target.invoke(call.first, call.second, callContext);
                break;
            }
            case 2: {
                // Reports the video track's metadata to the ad's web view.
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) owner;
                Format format = (Format) payload;
                Objects.requireNonNull(dispatcher);
                // The listener is cast to PlayerHost, and the web view is taken from its reference
                // when the task runs, so it may be null by then.
                JsEventSink sink = (AdWebView) ((PlayerHost) dispatcher.listener).webViewRef.get();
                Flag<Boolean> metadataFlag = Flags.sendMetadataEvents;
                // When the flag reads false, no event is sent, even if both a web view and a
                // format exist.
                if (FlagStore.instance.reader.read(metadataFlag).booleanValue()) {
                    if (sink != null && format != null) {
                        HashMap map = new HashMap<>();
                        // Numbers are sent as strings, e.g. a frame rate of 29.97 becomes "29.97".
                        map.put("frameRate", String.valueOf(format.frameRate));
                        map.put("bitRate", String.valueOf(format.bitrate));
                        int width = format.width;
                        int height = format.height;
                        // Resolution is width, "x", height, e.g. 1920 and 1080 give "1920x1080";
                        // 23 is only the builder's starting capacity.
                        StringBuilder sb = new StringBuilder(23);
                        sb.append(width);
                        sb.append("x");
                        sb.append(height);
                        map.put("resolution", sb.toString());
                        map.put("videoMime", format.containerMimeType);
                        map.put("videoSampleMime", format.sampleMimeType);
                        map.put("videoCodec", format.codecs);
                        sink.dispatchEvent("onMetadataEvent", map);
                    }
                    break;
                }
                break;
            }
            case 3: {
                // Starts ad measurement through the dynamite module.
                Context context = (Context) payload;
                String appId = (String) argument;
                // Flags are initialized before any flag is read for the bundle.
                Flags.initialize(context);
                Bundle bundle = new Bundle();
                Flag<Boolean> measurementFlag = Flags.measurementEnabled;
                FlagStore flagStore = FlagStore.instance;
                bundle.putBoolean("measurementEnabled", flagStore.reader.read(measurementFlag).booleanValue());
                Flag<Boolean> denyStorageFlag = Flags.denyStorage;
                // When denyStorage is on, the options mark both ad and analytics storage as
                // denied.
                if (flagStore.reader.read(denyStorageFlag).booleanValue()) {
                    bundle.putString("ad_storage", "denied");
                    bundle.putString("analytics_storage", "denied");
                }
                Objects.requireNonNull(context, "null reference");
                // Double-checked creation under the class lock: only the first task to arrive
                // builds the shared client, so later tasks' bundle and appId are ignored.
                if (MeasurementClient.instance == null) {
                    synchronized (MeasurementClient.class) {
                        if (MeasurementClient.instance == null) {
                            MeasurementClient.instance = new MeasurementClient(context, "FA-Ads", "am", appId, bundle);
                        }
                    }
                }
                MeasurementSdk sdk = MeasurementClient.instance.sdk;
                Exception failure;
                // A failure to load the module or to create the manager jumps out of this labeled
                // block to the shared error log below. The normal path leaves the switch through
                // the plain break inside the block and skips that log.
                loadFailed: {
                    DynamiteModule module;
                    try {
                        module = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
                    } catch (Exception e) {
                        // A load failure is wrapped here and wrapped again at the log call below,
                        // while an instantiate failure is wrapped only once.
                        failure = new RemoteLoadException(e);
                        break loadFailed;
                    }
                    MeasurementManager manager;
                    try {
                        IBinder binder = module.instantiate("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                        if (binder == null) {
                            manager = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                            // Uses the local implementation when the binder lives in this process;
                            // otherwise it calls through a proxy over the binder.
                            manager = local instanceof MeasurementManager ? (MeasurementManager) local : new MeasurementManagerProxy(binder);
                        }
                    } catch (Exception e) {
                        failure = e;
                        break loadFailed;
                    }
                    // If the binder was null, manager is null and this call throws
                    // NullPointerException, which is caught and logged like a RemoteException.
                    try {
                        manager.initialize(new ObjectWrapper<>(context), new MeasurementSdkBridge(sdk));
                    } catch (NullPointerException | RemoteException e) {
                        AdsLog.logError("#007 Could not call remote method.", e);
                    }
                    break;
                }
                AdsLog.logError("#007 Could not call remote method.", new RemoteLoadException(failure));
                break;
            }
            case 4: {
                AdViewController controller = (AdViewController) owner;
                AdViewConsumer consumer = (AdViewConsumer) payload;
                String key = (String) argument;
                if (controller.adView.get() != null) {
                    // The consumer runs only while the held value is non-null. An exception from
                    // it is not rethrown; instead recordOutcome(key, false) is called.
                    try {
                        consumer.accept(controller.adView.get());
                    } catch (Exception e) {
                        controller.recordOutcome(key, false);
                    }
                }
                break;
            }
            case 5: {
                WebViewEventListener listener = ((WebViewHost) payload).eventListener;
                // Does nothing when the host has no listener; otherwise the listener is cast to
                // StringPairEventListener and receives argument first and owner second.
                if (listener != null) {
                    String first = (String) argument;
                    String second = (String) owner;
                    ((StringPairEventListener) listener).onEvent(first, second);
                }
                break;
            }
            case 6: {
                // Marks the buffered pings of a query as sent, then flushes the store.
                SQLiteDatabase database = (SQLiteDatabase) owner;
                String queryId = (String) argument;
                PingCallback callback = (PingCallback) payload;
                ContentValues contentValues = new ContentValues();
                // State 1 is written to every row whose gws_query_id matches, with the id bound as
                // a parameter; when no row matches, the flush below still runs.
                contentValues.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                // Runs after the update, so the flush sees the new state.
                OfflinePingStore.flush(database, callback);
                break;
            }
            case 7: {
                // Renders the ad with the configured timeout and reports the outcome.
                RendererLoader loader = (RendererLoader) owner;
                AdRequestContext requestContext = (AdRequestContext) payload;
                AdConfig config = (AdConfig) argument;
                // The render future is bounded by config.timeoutSeconds seconds, timed on the
                // loader's scheduler, which is cast to ScheduledExecutorService.
                AdFuture future = FutureUtils.withTimeout(((AdRenderer) loader.renderer).render(requestContext, config), config.timeoutSeconds, TimeUnit.SECONDS, (ScheduledExecutorService) loader.scheduler);
                LoadCallback callback = new LoadCallback(loader);
                AdExecutor executor = loader.executor;
                // The listener pairs the timed future with a LoadCallback for this loader and runs
                // on the loader's executor once the future is done.
                future.addListener(new CallbackRunner(future, callback), executor);
                break;
            }
            case 8: {
                // Reports the audio track's metadata to the ad's web view.
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) owner;
                Format format = (Format) payload;
                Objects.requireNonNull(dispatcher);
                JsEventSink sink = (AdWebView) ((PlayerHost) dispatcher.listener).webViewRef.get();
                Flag<Boolean> metadataFlag = Flags.sendMetadataEvents;
                // Same flag and null checks as the video case, but only the MIME types and codecs
                // are sent.
                if (FlagStore.instance.reader.read(metadataFlag).booleanValue()) {
                    if (sink != null && format != null) {
                        HashMap map = new HashMap<>();
                        map.put("audioMime", format.containerMimeType);
                        map.put("audioSampleMime", format.sampleMimeType);
                        map.put("audioCodec", format.codecs);
                        sink.dispatchEvent("onMetadataEvent", map);
                    }
                    break;
                }
                break;
            }
            default: {
                // Delivers a request's result or error, then runs the follow-up task.
                ((HttpRequest) owner).markDelivered();
                HttpResult response = (HttpResult) payload;
                RequestError error = (RequestError) response.error;
                if (error == null) {
                    ((HttpRequest) owner).deliverResult(response.result);
                } else {
                    HttpRequest request = (HttpRequest) owner;
                    ErrorCallback errorCallback;
                    // Only the read of the callback is guarded by the request's lock; the callback
                    // itself runs outside the lock, and when it is null nothing is done with the
                    // error.
                    synchronized (request.lock) {
                        errorCallback = request.errorCallback;
                    }
                    if (errorCallback != null) {
                        errorCallback.onError(error);
                    }
                }
                // An intermediate response only adds a marker and leaves the request open; any
                // other response finishes it with "done".
                if (((HttpResult) payload).intermediate) {
                    ((HttpRequest) owner).addMarker("intermediate-response");
                } else {
                    ((HttpRequest) owner).finish("done");
                }
                Runnable runnable = (Runnable) argument;
                // The follow-up runnable may be null and runs last, after delivery and finishing.
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
        }
    }
}
