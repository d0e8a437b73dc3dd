/*
 * Handles two kinds of click for a BrowserFragment, chosen by kind. Kind 0 shows the speed dial
 * and resets the current web view; any other value starts a download from the current page. A page
 * not marked as a video page fills the main activity's link input with the first detected link and
 * shows the download panel. A video page shows the panel's loading state and fetches video
 * details. The fetch runs on the IO scheduler, results arrive on the main thread, and the page URL
 * decides which of two fetch paths is used. Each fetch subscription is added to the fragment's
 * disposables.
 */
package app.browser;

import android.view.View;
import android.view.ViewGroup;

import download.DownloadController;
import app.playback.PlayerJsonConsumer;
import app.player.CallbackAdapter;
import app.video.FetchFailureHandler;
import app.video.MxPlayerInfoCallable;
import app.video.MxPlayerInfoConsumer;
import app.video.PlayerJsonCallable;
import app.download.VideoFetcher;

import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.video_browser.utils.TouchableWebView;

import rxfunctions.Functions;
import rxandroid.MainThreadScheduler;
import rxobservers.LambdaObserver;
import rxoperators.CallableObservable;
import rxcore.Observable;
import rxschedulers.Schedulers;

public final class VideoLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final BrowserFragment owner;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BrowserFragment browserFragment = this.owner;
                ViewGroup speedDial = browserFragment.speedDialRecycler;
                // Both the speed dial and the web view may be null, and each step is skipped on
                // its own when its view is missing.
                if (speedDial != null) {
                    speedDial.setVisibility(View.VISIBLE);
                }
                TouchableWebView webView = browserFragment.webView;
                if (webView != null) {
                    browserFragment.resetWebView(webView);
                }
                return;
            }
            default: {
                BrowserFragment browserFragment = this.owner;
                DownloadController downloadPanel = browserFragment.downloadController;
                // Clicks while the download panel is already showing do nothing.
                if (!downloadPanel.showing) {
                    if (!browserFragment.isVideoPage) {
                        // With no detected links, the click does nothing.
                        if (browserFragment.listAdapter.count() > 0) {
                            // Only the first detected link is used, even when listAdapter holds
                            // several.
                            String downloadUrl = browserFragment.listAdapter.items.get(0).url;
                            ((MainActivity) browserFragment.getActivity()).linkInput.setText(downloadUrl);
                            browserFragment.downloadController.show();
                        }
                    } else {
                        // Shows the loading state before starting the fetch, so the panel reflects
                        // the request while it runs.
                        downloadPanel.showLoading();
                        LambdaObserver subscription;
                        // URLs containing this site prefix use the info callable and consumer; all
                        // other URLs use the player JSON path.
                        if (browserFragment.lastLoadedUrl.contains("https://www.mxplayer.in/")) {
                            VideoFetcher sessionManager = browserFragment.sessionManager;
                            String videoPageUrl = browserFragment.lastLoadedUrl;
                            MxPlayerInfoCallable infoCallable = new MxPlayerInfoCallable(sessionManager, videoPageUrl);
                            // The callable runs on the IO scheduler, and results are delivered on
                            // the main thread, where the consumer can update views.
                            Observable stream = new CallableObservable<>(infoCallable).subscribeOn(Schedulers.IO).observeOn(MainThreadScheduler.get());
                            // Success goes to MxPlayerInfoConsumer and errors go to
                            // CallbackAdapter; completion and subscription use empty handlers.
                            subscription = new LambdaObserver<>(new MxPlayerInfoConsumer(sessionManager, videoPageUrl),
                                    new CallbackAdapter(sessionManager), Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
                            stream.subscribe(subscription);
                        } else {
                            VideoFetcher sessionManager = browserFragment.sessionManager;
                            String videoPageUrl = browserFragment.lastLoadedUrl;
                            // drop the playlist part of dailymotion links
                            if (videoPageUrl.contains("dailymotion") && videoPageUrl.contains("?playlist=")) {
                                videoPageUrl = videoPageUrl.substring(0, videoPageUrl.indexOf("?playlist="));
                            }
                            PlayerJsonCallable jsonCallable = new PlayerJsonCallable(sessionManager, videoPageUrl);
                            Observable stream = new CallableObservable<>(jsonCallable).subscribeOn(Schedulers.IO).observeOn(MainThreadScheduler.get());
                            // Errors on this path go to a FetchFailureHandler built with the
                            // session manager and 1.
                            subscription = new LambdaObserver<>(new PlayerJsonConsumer(sessionManager, videoPageUrl),
                                    new FetchFailureHandler(sessionManager, 1), Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
                            stream.subscribe(subscription);
                        }
                        // Both branches assign subscription before this line, so it is never null
                        // here. It joins the fragment's other subscriptions in disposables.
                        browserFragment.disposables.add(subscription);
                    }
                }
                return;
            }
        }
    }

    /**
     * kind 0 selects the speed-dial reset; any other value selects the download action.
     */
    public VideoLinkClickListener(BrowserFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
