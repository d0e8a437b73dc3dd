/*
 * Runs the browser screen: a tab switcher whose tabs each hold a WebView page, a search bar, a
 * speed-dial grid and a download button. The fragment's view fields always point at the views of
 * the tab most recently inflated or shown. onCreateView wires the switcher, menus, the ad-block
 * helper fragment and speed-dial storage, then queues the first tab, and TabAdapter builds and
 * rebinds each tab's views. The WebView callbacks record visited pages, drop ad requests, refuse
 * listed domains and start a video search for loaded resources; found formats go into listAdapter
 * and the UI refreshes through refreshUi on the UI thread. Removing a tab shows an undo snackbar
 * queued through SnackbarManager, and back presses clear download state before walking page
 * history.
 */
package app.browser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.utils.custom_video_view.CustomMediaController;
import com.ralledor.downloader.utils.custom_video_view.CustomVideoView;
import com.ralledor.downloader.video_browser.utils.TouchableWebView;
import com.yausername.ffmpeg.FFmpeg;
import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.YoutubeDLException;

import de.mrapp.android.tabswitcher.AddTabAction;
import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.PeekAnimation;
import de.mrapp.android.tabswitcher.RevealAnimation;
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherListener;
import de.mrapp.android.tabswitcher.model.Model;
import de.mrapp.android.tabswitcher.model.TabSwitcherModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.player.CallbackAdapter;
import app.player.MultiCallback;
import app.player.MxPlayerLinkTask;
import app.player.TaskRunnable;
import app.ui.track.OnClickDispatcher;
import base.AppInitTask;
import base.BaseFragment;
import app.core.HistoryEntry;
import common.LinkUtils;
import app.billing.BillingHelper;
import app.data.BookmarksDatabase;
import app.data.HistoryDatabase;
import database.SpeedDialDatabase;
import download.DownloadController;
import download.VideoFormat;
import download.VideoSearchThread;
import helpers.AdBlockFragment;
import helpers.HistoryStore;
import app.download.VideoFetcher;
import helpers.TabState;
import helpers.VideoListController;
import logging.ErrorConsumer;
import rxandroid.MainThreadScheduler;
import rxcore.Observable;
import rxdisposables.CompositeDisposable;
import rxfunctions.Functions;
import rxobservers.LambdaObserver;
import rxoperators.CallableObservable;
import rxschedulers.Schedulers;
import rxutil.OpenHashSet;
import social.FacebookVideoRunnable;
import ui.AdBlockLongClickListener;
import ui.SearchClickListener;
import app.adapters.ShortcutAdapter;
import app.adapters.VideoListAdapter;

/**
 * Listens to its own tab switcher so that tab removal offers undo and the switcher menu is set up
 * again after each change.
 */
public class BrowserFragment extends BaseFragment implements TabSwitcherListener {

    /**
     * Bundle key under which createTab stores a tab's view type and getViewType reads it back. It
     * is prefixed with the activity class name so it does not clash with other keys in the tab's
     * parameters.
     */
    public static final String tabTypeKey = MainActivity.class.getName() + "::ViewType";

    public static final String TAG = "BrowserFragment";

    public TabSwitcher tabSwitcher;

    /**
     * Decorator set on tabSwitcher in onCreateView; it inflates each tab's page and creates, saves
     * and clears per-tab state.
     */
    public TabAdapter tabDecorator;

    public RecyclerView speedDialRecycler;

    /**
     * Speed-dial rows read from speedDialDb, read again after the defaults are seeded, and handed
     * to each tab's ShortcutAdapter.
     */
    public List<HistoryEntry> speedDials;

    /**
     * Points at the WebView of the tab last shown through onShowTab, so resetWebView, handleBack
     * and tab removal act on that page.
     */
    public TouchableWebView webView;

    public ImageView btn_adBlock;
    public ImageView btn_search;
    public ImageView btn_search_cancel;
    /**
     * Search bar of the shown tab; the page callbacks write the loaded URL into it, so onShowTab
     * must bind it before the first page event.
     */
    public EditText et_search_bar;

    /**
     * Reassigned on every tab inflation, so it refers to the last inflated tab's bar; it is shown
     * on page start, fed progress values and hidden on page finish.
     */
    public ProgressBar loadingPageProgress;

    @SuppressLint("StaticFieldLeak")
    public BillingHelper initializer;

    public VideoListController listAdapter;
    public DownloadController downloadController;
    public VideoFetcher sessionManager;
    public HistoryStore historyStore;

    public SpeedDialDatabase speedDialDb;

    public Snackbar snackbar;

    /**
     * Process-wide HTTPS socket factory captured at creation; every finished video search sets it
     * back as the default.
     */
    public SSLSocketFactory defaultSslSocketFactory;

    public BookmarksDatabase bookmarks;
    public FloatingActionButton btn_download;

    public FrameLayout layoutVideoFound;
    /**
     * True while the current URL matches one of the video-page prefixes checked in
     * doUpdateVisitedHistory; while it holds, found formats are not added to the list.
     */
    public boolean isVideoPage = false;
    public CustomVideoView videoFoundView;
    public CustomMediaController mediaFoundController;

    public CompositeDisposable disposables = new CompositeDisposable(0);

    public AdBlockFragment adblockFragment;

    /**
     * Domains from the blocked_sites array; shouldOverrideUrlLoading compares a link's domain
     * against them by exact string equality.
     */
    public List<String> blockedList;

    public String tempUrl, tempTitle;

    /**
     * URL last written to history from onLoadResource. Starting empty lets equals run before any
     * page loads and makes the first real URL count as new.
     */
    public String lastLoadedUrl = "";

    /**
     * Builds the screen in a fixed order: native tools and app init, then the stores and the
     * decorator, then the switcher wiring, menus and first tab, and last the default speed dials.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App application = (App) getActivity().getApplication();
        Context context = getContext();
        Objects.requireNonNull(application);
        // Downloader and FFmpeg setup and the background init task only run above API level M; an
        // init failure is printed and setup continues.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            try {
                YoutubeDL.getInstance().init(App.instance);
                FFmpeg.getInstance().init(App.instance);
            } catch (YoutubeDLException e) {
                e.printStackTrace();
            }
            // AppInitTask runs on the IO scheduler and its result reaches MultiCallback on the
            // main thread; errors go to ErrorConsumer.
            Observable stringObservable = new CallableObservable<>(new AppInitTask(application))
                    .subscribeOn(Schedulers.IO).observeOn(MainThreadScheduler.get());

            LambdaObserver observer = new LambdaObserver<>(new MultiCallback(context), ErrorConsumer.INSTANCE,
                    Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
            stringObservable.subscribe(observer);
            // The observer is kept in the application's disposables rather than the fragment's, so
            // its lifetime follows the application rather than this view.
            application.disposables.add(observer);
        }
        initializer = new ActivityTask(this, requireActivity(), "sample.123.all");

        initializer.start();

        View mainView = inflater.inflate(R.layout.fragment_home, container, false);

        bookmarks = new BookmarksDatabase(getContext());
        speedDialDb = new SpeedDialDatabase(getContext());
        // Read once here; if the table is empty it is seeded below and read again.
        speedDials = speedDialDb.getAll();
        historyStore = new HistoryStore(getContext());
        tabDecorator = new TabAdapter();

        TabSwitcher view = tabSwitcher = mainView.findViewById(R.id.tab_switcher);
        view.model.clearSavedStates = false;

        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsPadder(this, 0));
        view.setDecorator(tabDecorator);
        view.addListener(this);

        tabSwitcher.showToolbars(true);

        // The helper is looked up by tag first, so a recreated fragment reuses the existing one
        // instead of adding a second. When it is absent it is added with container id 0, which
        // means no view container.
        adblockFragment = (AdBlockFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("BM");
        if (adblockFragment == null) {
            BackStackRecord transaction = new BackStackRecord(requireActivity().getSupportFragmentManager());
            adblockFragment = new AdBlockFragment();
            transaction.add(0, adblockFragment, "BM");
            transaction.commit();
        }
        // Captured before any tab loads, so it is the factory in place before any video search
        // runs.
        defaultSslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        blockedList = Arrays.asList(getResources().getStringArray(R.array.blocked_sites));

        // The first tab has type 0, so its title is formatted with 1 and its view type is 0.
        Tab tab = createTab(0);

        view.enqueuePendingAction(new AddTabAction(view, tab));

        TabSwitcherModel buttonModel = tabSwitcher.model;
        buttonModel.addTabButtonListener = new WindowInsetsPadder(this, 1);
        // Only the listener field was set on the model, so each model listener is told directly
        // that the add-tab button is visible.
        for (Model.Listener listener : buttonModel.listeners) {
            listener.onAddTabButtonVisibilityChanged(true);
        }

        TabSwitcherModel iconModel = tabSwitcher.model;
        ToolbarClickListener addTabListener = new ToolbarClickListener(this, 0);
        // Setting the icon and listener fields alone does not update the toolbar;
        // notifyNavigationIconChanged passes both to the model's listeners.
        Drawable icon = iconModel.navigationIcon = AppCompatResources.getDrawable(iconModel.getContext(),
                R.drawable.ic_plus_24dp);
        iconModel.navigationIconListener = addTabListener;
        iconModel.notifyNavigationIconChanged(icon, addTabListener);
        TabSwitcher.setupWithMenu(tabSwitcher, createAddTabListener());

        Toolbar bottomBar = ((MainActivity) getActivity()).bottomToolbar;
        bottomBar.inflateMenu(R.menu.bottom_tab_menu);
        bottomBar.setOnMenuItemClickListener(new CallbackAdapter(this));
        // Both the switcher's own menu and the activity's bottom toolbar get the add-tab listener;
        // onTabAdded and the removal callbacks call setupWithMenu again to refresh the switcher
        // menu.
        TabSwitcher.setupWithMenu(tabSwitcher, bottomBar.getMenu(), createAddTabListener());

        /** Pre-load speedDial **/
        if (speedDials.isEmpty()) {
            // Each default is upserted: an update by link runs first and an insert follows only
            // when no row changed. A link that is already stored therefore keeps one row and gets
            // a new title, icon and time.
            ContentValues facebook = new ContentValues();
            facebook.put("title", "Facebook");
            facebook.put("link", "https://facebook.com");
            facebook.put("icon", "https://www.google.com/s2/favicons?sz=64&domain_url=facebook.com");
            Date facebookTime = Calendar.getInstance().getTime();
            // The time is stored as space-separated fields from year down to milliseconds,
            // fixed-width after the year, so for four-digit years text order matches time order.
            facebook.put("time", new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault())
                    .format(facebookTime));
            if (speedDialDb.db.update("speeddials", facebook, "link = 'https://facebook.com'", null) <= 0) {
                speedDialDb.db.insert("speeddials", null, facebook);
            }

            ContentValues instagram = new ContentValues();
            instagram.put("title", "Instagram");
            instagram.put("link", "https://instagram.com");
            instagram.put("icon", "https://www.google.com/s2/favicons?sz=64&domain_url=instagram.com");
            Date instagramTime = Calendar.getInstance().getTime();
            instagram.put("time", new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault())
                    .format(instagramTime));
            if (speedDialDb.db.update("speeddials", instagram, "link = 'https://instagram.com'", null) <= 0) {
                speedDialDb.db.insert("speeddials", null, instagram);
            }

            ContentValues dailyMotion = new ContentValues();
            dailyMotion.put("title", "DailyMotion");
            dailyMotion.put("link", "https://dailymotion.com");
            dailyMotion.put("icon", "https://www.google.com/s2/favicons?sz=64&domain_url=dailymotion.com");
            Date dailyMotionTime = Calendar.getInstance().getTime();
            dailyMotion.put("time", new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault())
                    .format(dailyMotionTime));
            if (speedDialDb.db.update("speeddials", dailyMotion, "link = 'https://dailymotion.com'",
                    null) <= 0) {
                speedDialDb.db.insert("speeddials", null, dailyMotion);
            }

            ContentValues metacafe = new ContentValues();
            metacafe.put("title", "Metacafe");
            metacafe.put("link", "https://metacafe.com");
            metacafe.put("icon", "https://www.google.com/s2/favicons?sz=64&domain_url=metacafe.com");
            Date metacafeTime = Calendar.getInstance().getTime();
            metacafe.put("time", new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault())
                    .format(metacafeTime));
            if (speedDialDb.db.update("speeddials", metacafe, "link = 'https://metacafe.com'", null) <= 0) {
                speedDialDb.db.insert("speeddials", null, metacafe);
            }
            // Read again so the grid shows the seeded rows.
            speedDials = speedDialDb.getAll();
        }

        return mainView;
    }

    /**
     * Inflates one page view per tab and keeps per-tab state. Because it writes the fragment's
     * view fields, those fields follow whichever tab was last inflated or shown.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public class TabAdapter extends StatefulTabSwitcherDecorator {

        /**
         * Gives code that holds this adapter a reference to the enclosing fragment.
         */
        public final BrowserFragment fragment = BrowserFragment.this;

        /**
         * Called from page script through the VideoProcess bridge. Bridge calls arrive off the UI
         * thread, so the work is posted with runOnUiThread, and the three values are passed on as
         * the script built them.
         */
        @JavascriptInterface
        @SuppressLint("StaticFieldLeak")
        public void fb(String url, String videoId, String height) {
            getActivity().runOnUiThread(new FacebookVideoRunnable(this, url, videoId, height));
        }

        @SuppressLint("JavascriptInterface")
        @Override
        @SuppressWarnings("ConstantConditions")
        public View onInflateView(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup parent, int viewType) {
            View container = inflater.inflate(R.layout.tab_layout, parent, false);

            Toolbar toolbar = container.findViewById(R.id.toolbar);
            toolbar.inflateMenu(R.menu.tab);
            toolbar.setOnMenuItemClickListener(new CallbackAdapter(BrowserFragment.this));

            ImageView btn_home = container.findViewById(R.id.btn_home);
            // btn_adBlock is a fragment field, so the fragment sees the button of the last
            // inflated tab.
            btn_adBlock = container.findViewById(R.id.btn_block_ads);

            btn_home.setOnClickListener(new VideoLinkClickListener(BrowserFragment.this, 0));
            btn_adBlock.setOnClickListener(new ToolbarClickListener(BrowserFragment.this, 1));
            btn_adBlock.setOnLongClickListener(new AdBlockLongClickListener(BrowserFragment.this));
            TouchableWebView webView = container.findViewById(R.id.page);
            WebSettings webViewSettings = webView.getSettings();
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setDomStorageEnabled(true);
            webViewSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.115 Mobile Safari/537.36");
            webViewSettings.setAllowUniversalAccessFromFileURLs(false);
            webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Registers this adapter under the name the injected script calls, so page script can
            // reach the annotated fb method.
            webView.addJavascriptInterface(this, "VideoProcess");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    if (view.getUrl() != null && !view.getUrl().equals("about:blank") &&
                            !lastLoadedUrl.equals(view.getUrl())) {
                        lastLoadedUrl = view.getUrl();
                        et_search_bar.setText(lastLoadedUrl);
                        // Pages without a title yet are not recorded here; onReceivedTitle records
                        // them when the title arrives. Both paths key rows on the link, so a page
                        // reached through both updates one row.
                        if (view.getTitle() != null && !view.getTitle().isEmpty()) {
                            String title = view.getTitle();
                            String titleUrl = view.getUrl();
                            tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle(view.getTitle());
                            HistoryDatabase hd = new HistoryDatabase(getActivity());
                            ContentValues val = new ContentValues();
                            val.put("title", title);
                            val.put("link", titleUrl);
                            Date time = Calendar.getInstance().getTime();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy MM dd HH mm ss SSS",
                                    Locale.getDefault());
                            String time_string = format.format(time);
                            val.put("time",time_string);
                            // Upsert by link: when the update touches no row, a row is inserted.
                            // For example, visiting one URL twice leaves one row holding the time
                            // of the second visit.
                            int out = hd.db.update(
                                    "visited_pages",
                                    val,
                                    "link = ?",
                                    new String[]{titleUrl});
                            if (out <= 0) {
                                hd.db.insert(
                                        "visited_pages",
                                        null,
                                        val);
                            }
                            hd.close();
                        }
                    }
                    String pageUrl = view.getUrl();
                    String pageTitle = view.getTitle();
                    // A null page URL counts as not matching, so a search still starts. Pages on
                    // the checked domain get the injected script instead of a search thread.
                    if (pageUrl == null || !pageUrl.contains("facebook.com")) {
                        Thread thread;
                        if (pageUrl == null || !pageUrl.contains("https://www.mxplayer.in")) {
                            // One thread per loaded resource. The resource URL, page URL and title
                            // go to VideoSearchThread, whose callbacks below run against this
                            // fragment.
                            thread = new VideoSearchThread(BrowserFragment.this.requireActivity(), url, pageUrl, pageTitle) {
                                @Override
                                public void onFinished(boolean useFfmpeg) {
                                    // Restores the HTTPS default captured in onCreateView, so a
                                    // socket factory set during the search does not stay in place
                                    // for later connections.
                                    HttpsURLConnection.setDefaultSSLSocketFactory(defaultSslSocketFactory);
                                }

                                @Override
                                public void onVideoFound(VideoFormat format) {
                                    // Formats are dropped on pages flagged by
                                    // doUpdateVisitedHistory, but the UI is refreshed either way.
                                    if (!isVideoPage) {
                                        listAdapter.add(format);
                                    }
                                    refreshUi(BrowserFragment.this);
                                }

                                @Override
                                public void onStopped() {
                                    LinkUtils.reset();
                                }
                            };
                        }
                        else {
                            // Pages under the other host prefix use MxPlayerLinkTask on a plain
                            // thread instead of the generic search.
                            thread = new Thread(new MxPlayerLinkTask(this, pageUrl));
                        }
                        thread.start();
                    }
                    else {
                        // The injected script walks the page's matching video elements, starting
                        // at an index equal to the number of overlays already present, so earlier
                        // elements are not handled twice. It appends an overlay with a down-arrow
                        // glyph to each element and wires the overlay's click to VideoProcess.fb
                        // with the source, id and height from the element's data-store JSON.
                        view.loadUrl("javascript:!function(){" +
                                "for(var e=document.getElementsByClassName(\"_53mw\"),t=document.getElementsByClassName(\"tm_x\")" +
                                ".length;t<e.length;t++){var n=e[t],r=document.createElement(\"DIV\"),i=JSON.parse(n.getAttribute(" +
                                "\"data-store\"));null!=i?(n=n.parentElement,r.setAttribute(\"style\",\"width:100%;height:68px;" +
                                "position:relative;z-index:999\")):(i=JSON.parse(n.parentElement.getAttribute(\"data-store\"))," +
                                "i.src=n.parentElement.href,r.setAttribute(\"style\",\"width:100%;height:68px;margin-top:" +
                                "-68px;position:relative;z-index:999\"),n=n.parentElement.parentElement),console.log(i)," +
                                "r.innerHTML=\"<DIV class='tm_x'>&#x2193;</DIV>\",r.setAttribute(\"onClick\",'VideoProcess.fb(\"'+i.src+'\",\"'+i.videoID+'\",\"'" +
                                "+i.height+'\");'),n.appendChild(r)}}();");
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingPageProgress.setVisibility(View.GONE);
                    // Loading about:blank also wipes back history, so canGoBack is false
                    // afterwards and handleBack falls through to the speed-dial view.
                    if (url.equals("about:blank")) {
                        view.clearHistory();
                    }
                    if (url.contains("facebook.com")) {
                        // Adds the style for the tm_x overlays created by the script injected
                        // during resource loading.
                        view.loadUrl("javascript:var s=document.createElement(\"style\");" +
                                "s.type=\"text/css\",s.innerHTML=\".tm_x {background:red;" +
                                "border-radius:50%;font-weight:bolder;text-decoration:underline;" +
                                "color:white;text-align:center;line-height:60px;font-size:250%;" +
                                "width:60px;height:60px;margin:4px;float:right}\"," +
                                "document.getElementsByTagName(\"head\")[0].appendChild(s);");
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The tab's initial spinner is hidden for good on the first page start; the
                    // horizontal bar takes over until onPageFinished hides it.
                    container.findViewById(R.id.loadingProgress).setVisibility(View.GONE);
                    loadingPageProgress.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view,
                        WebResourceRequest request) {
                    // The ad-block switch counts as on when the setting was never saved.
                    SharedPreferences sharedPreferences = App.instance.getSharedPreferences("settings",
                            Context.MODE_PRIVATE);
                    boolean isBlockEnabled = sharedPreferences.getBoolean(
                            getString(R.string.adBlockON), true);

                    // The cheap substring test runs first, so isAdUrl is only consulted for URLs
                    // containing ad, banner or pop; for example a URL ending in /ads.js is
                    // checked, while /video.mp4 loads with no lookup. A response with null type,
                    // encoding and data replaces a blocked request, and returning null lets the
                    // WebView load it.
                    if (isBlockEnabled && (request.getUrl().toString().contains("ad") ||
                            request.getUrl().toString().contains("banner") ||
                            request.getUrl().toString().contains("pop")) &&
                            adblockFragment.isAdUrl(request.getUrl().toString())) {
                        Log.i("VDInfo", "Ads detected: " + request.getUrl().toString());
                        return new WebResourceResponse(null, null, null);
                    }
                    return null;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Only the domain is compared, by exact string equality, so every path on a
                    // listed domain is refused. Returning true cancels the navigation after the
                    // dialog is shown.
                    String url = LinkUtils.getDomain(request.getUrl().toString());
                    if (blockedList.contains(url)) {
                        // Show dialog
                        Log.e("url from shouldoverride","URL : " + request.getUrl().toString());
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        AlertDialog alertDialog = builder
                                .setMessage("Youtube is not supported according to google policy.")
                                .setNegativeButton("Ok", NoOpDialogClickListener2.INSTANCE).create();
                        alertDialog.show();
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                    Log.d("VDDebug", "Url: " + url);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settings",
                            Context.MODE_PRIVATE);
                    boolean isBlockEnabled = sharedPreferences.getBoolean(
                            getString(R.string.adBlockON), true);
                    if (isBlockEnabled && (url.contains("ad") || url.contains("banner") || url.contains("pop")) &&
                            adblockFragment.isAdUrl(url)) {
                        Log.d("VDDebug", "Ads detected: " + url);
                        return new WebResourceResponse(null, null, null);
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Defers to the default WebViewClient behaviour, which cancels the load.
                    super.onReceivedSslError(view, handler, error);
                }

                @SuppressLint("RestrictedApi")
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    Log.e("HINT", "url from do update " + view.getUrl());
                    String currentUrl = view.getUrl();
                    // Recomputed on every history update from URL prefixes. A youtube.com URL only
                    // counts when it does not end in a slash, so a site root ending in / is
                    // excluded while a watch path is included.
                    isVideoPage = currentUrl.contains("https://www.dailymotion.com/video/") ||
                            currentUrl.contains("https://www.mxplayer.in/") ||
                            currentUrl.contains("https://www.hotstar.com/in/movies/") ||
                            currentUrl.contains("https://www.sonyliv.com/details/full%20movie/") ||
                            currentUrl.contains("https://www.sonyliv.com/details/full%20movie/") ||
                            currentUrl.contains("https://www.sonyliv.com/details/show/") ||
                            currentUrl.contains("https://www.voot.com/movies/") ||
                            currentUrl.contains("https://www.voot.com/shows/") ||
                            currentUrl.contains("https://www.hungama.com/movie/") ||
                            currentUrl.contains("https://www.hungama.com/tv-show/") ||
                            currentUrl.contains("https://www.hungama.com/video/") ||
                            currentUrl.contains("https://vimeo.com/") ||
                            currentUrl.contains("https://www.viu.com/") ||
                            currentUrl.contains("https://voot.com") ||
                            currentUrl.contains("https://www.metacafe.com/watch/") ||
                            currentUrl.contains("https://m.tv.naver.com/v/") ||
                            currentUrl.contains("https://rutube.ru/video/") ||
                            currentUrl.contains("https://m.soundcloud.com/") ||
                            currentUrl.contains("https://tv.kakao.com/") ||
                            currentUrl.contains(".v.daum.net/v/") ||
                            currentUrl.contains("https://www.veoh.com/watch/") ||
                            currentUrl.contains("https://www.wwe.com/videos/") ||
                            currentUrl.contains("https://www.xnxx.com") ||
                            currentUrl.contains("https://www.xvideos.com") ||
                            currentUrl.contains("https://www.pornhub.com") ||
                            (currentUrl.contains("youtube.com") && !currentUrl.endsWith("/"));
                    refreshUi(BrowserFragment.this);

                    // The download button is hidden on the checked domain, where downloads go
                    // through the injected overlays and fb.
                    btn_download.setVisibility(url.contains("facebook.com") ? View.GONE : View.VISIBLE);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    loadingPageProgress.setProgress(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A new title marks a new page, so the found-video list is emptied and redrawn
                    // before the history upsert.
                    listAdapter.clear();
                    refreshUi(BrowserFragment.this);
                    if (!view.getUrl().equals("about:blank")) {
                        String pageUrl = view.getUrl();
                        lastLoadedUrl = view.getUrl();
                        et_search_bar.setText(lastLoadedUrl);
                        tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle(title);
                        HistoryDatabase hd = new HistoryDatabase(getActivity());
                        ContentValues val = new ContentValues();
                        val.put("title", title);
                        val.put("link", pageUrl);
                        Date time = Calendar.getInstance().getTime();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy MM dd HH mm ss SSS",
                                Locale.getDefault());
                        String time_string = format.format(time);
                        val.put("time",time_string);
                        int out = hd.db.update(
                                "visited_pages",
                                val,
                                "link = ?",
                                new String[]{pageUrl});
                        if (out <= 0) {
                            hd.db.insert(
                                    "visited_pages",
                                    null,
                                    val);
                        }
                        hd.close();
                    }
                }
            });

            // Bound here before any page loads, because the page and chrome callbacks use it.
            loadingPageProgress = container.findViewById(R.id.loadingPageProgress);
            loadingPageProgress.setVisibility(View.GONE);

            // Declaration , initialization and configuration of download button
            btn_download = container.findViewById(R.id.download);
            // Shares VideoLinkClickListener with the home button; the second argument (1 here, 0
            // for home) tells them apart.
            btn_download.setOnClickListener(new VideoLinkClickListener(BrowserFragment.this, 1));

            new GestureDetector(getActivity(), new GestureTapListener(BrowserFragment.this));

            // NEW VIDEO FOUND
            layoutVideoFound = container.findViewById(R.id.videoFoundTV);
            // Preview player inside the tab, hidden until a video is found; its controller has
            // fullscreen turned off.
            videoFoundView = container.findViewById(R.id.videoFoundView);
            mediaFoundController = container.findViewById(R.id.mediaFoundController);
            mediaFoundController.setFullscreenEnabled(false);
            videoFoundView.setMediaController(mediaFoundController);
            layoutVideoFound.setVisibility(View.GONE);

            downloadController = ((MainActivity) getActivity()).downloadController;
            // Every newly inflated tab resets the activity-wide download controller.
            downloadController.reset();
            RecyclerView recyclerView = ((MainActivity) getActivity()).videoListRecycler;
            // The video list controller outlives tab inflation. An existing one is rebound to the
            // activity's recycler with a fresh adapter over the same items, so found formats
            // survive a new tab, and only the first inflation creates it.
            if(listAdapter != null)
            {
                listAdapter.recyclerView = recyclerView;
                listAdapter.recyclerView.setAdapter(new VideoListAdapter(listAdapter.context, listAdapter.items,
                        listAdapter.downloadController));
                listAdapter.recyclerView.setLayoutManager(new LinearLayoutManager(listAdapter.context));
                listAdapter.recyclerView.setHasFixedSize(true);
            }
            else
            {
                listAdapter = new VideoListController(requireActivity(), recyclerView, downloadController);
            }
            refreshUi(BrowserFragment.this);

            // Rebuilt on every inflation against the current list controller and the activity's
            // session views.
            sessionManager = new VideoFetcher(requireActivity(), listAdapter, downloadController,
                    ((MainActivity) getActivity()).sessionAnchor, ((MainActivity) getActivity()).sessionContainer);

            /* center layout setup */
            speedDialRecycler = container.findViewById(R.id.speeddial_recycler);
            // Four-column grid; the adapter gets this tab's WebView together with the speed-dial
            // list and store.
            speedDialRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            speedDialRecycler.setAdapter(new ShortcutAdapter(getActivity(), webView, speedDials, speedDialDb,
                    speedDialRecycler));

            return container;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getViewType(@NonNull Tab tab, int index) {
            // Tabs made by createTab carry their type in their parameters; a tab without
            // parameters counts as type 0.
            Bundle bundle = tab.parameters;
            return bundle != null ? bundle.getInt(tabTypeKey) : 0;
        }

        @Override
        public void onClearState(@Nullable final Object data) {
            // Removes the holder that onCreateState registered with the model's preview listeners.
            final TabState tabHolder = (TabState) data;
            TabSwitcherModel model = tabSwitcher.model;
            Objects.requireNonNull(model);
            model.previewListeners.remove(tabHolder);
        }

        @Override
        public Object onCreateState(@NonNull final Context context, @NonNull final TabSwitcher tabSwitcher,
                @NonNull final View container, @NonNull final Tab tab, final int index, final int viewType,
                @Nullable final Bundle savedInstanceState) {
            TabState tabHolder;
            // Only view type 2 gets a TabState; other types return null, which the save path
            // skips. createTab yields type 2 for arguments 2, 5, 8 and so on.
            if (viewType == 2) {
                tabHolder = new TabState(tab, requireActivity(), historyStore);
                TabSwitcherModel model = tabSwitcher.model;
                Objects.requireNonNull(model);
                model.previewListeners.add(tabHolder);
                if (savedInstanceState != null) {
                    // History is stored under a key formed from the tab title, so two tabs with
                    // the same title share one saved history.
                    String[] history = savedInstanceState.getStringArray(
                            String.format(TabState.historyKeyFormat, tabHolder.tab.title));
                    if (history != null && history.length > 0) {
                        tabHolder.historyAdapter = new ArrayAdapter<>(tabHolder.context,
                                android.R.layout.simple_list_item_1, history);
                    }
                }
            } else {
                tabHolder = null;
            }
            return tabHolder;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onSaveInstanceState(@NonNull final View container, @NonNull final Tab tab, final int index, final int viewType, @Nullable final Object data, @Nullable final Bundle outState) {
            // Copies the holder's history entries into outState under the title key that
            // onCreateState reads back; a missing or empty adapter saves nothing.
            final TabState tabHolder = (TabState) data;

            if (tabHolder != null) {
                ArrayAdapter<String> adapter = tabHolder.historyAdapter;

                if (adapter != null && !adapter.isEmpty()) {
                    int count = adapter.getCount();
                    String[] history = new String[count];

                    for (int i = 0; i < count; i++) {
                        history[i] = adapter.getItem(i);
                    }

                    outState.putStringArray(String.format(TabState.historyKeyFormat,
                            tabHolder.tab.title), history);
                }
            }

        }

        @Override
        public void onShowTab(@NonNull final Context context, @NonNull final TabSwitcher tabSwitcher, @NonNull final View container, @NonNull final Tab tab, final int index, final int viewType, @Nullable final Object data, @Nullable Bundle savedInstanceState) {
            // findViewById here searches the shown tab's view, so each time a tab is shown the
            // fragment's webView, speed-dial and search fields switch to that tab and the search
            // views get fresh listeners.
            final TabState tabHolder = (TabState) data;

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            // The tab toolbar is visible only while the switcher overview is hidden.
            toolbar.setVisibility(tabSwitcher.isSwitcherShown() ? View.GONE : View.VISIBLE);

            webView = (TouchableWebView) findViewById(R.id.page);
            speedDialRecycler = (RecyclerView) findViewById(R.id.speeddial_recycler);

            btn_search_cancel = (ImageView) findViewById(R.id.btn_search_cancel);
            btn_search_cancel.setOnClickListener(new OnClickDispatcher(this));
            btn_search = (ImageView) findViewById(R.id.btn_search);
            et_search_bar = (EditText) findViewById(R.id.et_search_bar);

            et_search_bar.addTextChangedListener(new ClearIconWatcher(this));

            et_search_bar.setOnEditorActionListener(new UrlEditorActionListener(this, context));

            btn_search.setOnClickListener(new SearchClickListener(this, context));
        }

    }

    /**
     * For Bottom Toolbar(TabSwitcher's menu)
     */
    public final View.OnClickListener createAddTabListener() {
        // Mode 2 of ToolbarClickListener; a new listener is made for each menu setup.
        return new ToolbarClickListener(this, 2);
    }

    @Override
    public final void onSelectionChanged(@NonNull final TabSwitcher tabSwitcher, final int index, @NonNull final Tab tab) {

    }

    @Override
    public final void onTabAdded(@NonNull final TabSwitcher tabSwitcher, final int index, @NonNull final Tab tab, @NonNull final Animation animation) {
        TabSwitcher.setupWithMenu(tabSwitcher, createAddTabListener());
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onTabRemoved(@NonNull final TabSwitcher tabSwitcher, final int index, @NonNull final Tab tab,
                  @NonNull final Animation animation) {
        // After offering undo, the speed dial is shown and the WebView last bound by onShowTab is
        // blanked.
        showUndoSnackbar(getResources().getString(R.string.removed_tab_snackbar, tab.title), index, tab);
        TabSwitcher.setupWithMenu(tabSwitcher, createAddTabListener());
        if (speedDialRecycler != null) {
            speedDialRecycler.setVisibility(View.VISIBLE);
        }
        resetWebView(webView);
    }

    @Override
    public final void onSwitcherHidden(@NonNull TabSwitcher tabSwitcher) {
        // Leaving the overview drops any pending undo offer.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void onAllTabsRemoved(@NonNull final TabSwitcher tabSwitcher, @NonNull final Tab[] tabs, @NonNull final Animation animation) {
        // All removed tabs share one snackbar, restored from index 0.
        showUndoSnackbar(getString(R.string.cleared_tabs_snackbar), 0, tabs);
        TabSwitcher.setupWithMenu(tabSwitcher, createAddTabListener());
    }

    @Override
    public final void onSwitcherShown(@NonNull final TabSwitcher tabSwitcher) {

    }

    // For Show the snack bar that can easly undo tabs
    public final void showUndoSnackbar(final CharSequence text, final int index, final Tab... tabs) {
        // Each FrameLayout that is not a stop point overwrites the fallback, so the outermost one
        // met before a stop is kept. Reaching the root without any candidate throws.
        View view = tabSwitcher;
        ViewGroup snackBarContainer = null;
        // A CoordinatorLayout or the content frame wins; any other FrameLayout on the way is kept as fallback
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                snackBarContainer = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    snackBarContainer = (ViewGroup) view;
                    break;
                }
                snackBarContainer = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = (parent instanceof View) ? (View) parent : null;
            }
        }
        if (snackBarContainer == null) {
            throw new IllegalArgumentException("No suitable parent found from the given" +
                    " view. Please provide a valid view.");
        }

        Context context = snackBarContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // When both style attributes resolve, the material include layout is used; if either is
        // missing (-1), the design layout is used.
        TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int backgroundColorAttrResourceId = a.getResourceId(0, -1);
        int heightAttrResourceId = a.getResourceId(1, -1);
        a.recycle();
        boolean useMPadding = backgroundColorAttrResourceId != -1
                && heightAttrResourceId != -1;
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                useMPadding ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                snackBarContainer,
                false);
        snackbar = new Snackbar(context, snackBarContainer, content, content);
        TextView message = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        message.setText(text);
        // Duration 0 is Snackbar.LENGTH_LONG.
        snackbar.duration = 0;
        int actionColorId = ContextCompat.getColor(getActivity(), R.color.snackbar_action_text_color);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(actionColorId);
        // Undo receives the removed tabs and their index, so UndoClickListener can put them back
        // at that position.
        snackbar.setAction(context.getText(R.string.undo), new UndoClickListener(this, snackbar, tabs, index));

        BaseTransientBottomBar bar = snackbar;
        // The bar's callback list is created lazily, so it is initialised here before the undo
        // callback is added.
        UndoSnackbarCallback undoCallback = new UndoSnackbarCallback(this, tabs);
        Objects.requireNonNull(bar);
        if (bar.callbacks == null) {
            bar.callbacks = new ArrayList<>();
        }
        bar.callbacks.add(undoCallback);

        // Hand the snackbar to the manager, which shows it now or queues it behind the current one
        Objects.requireNonNull(snackbar);
        // If this snackbar is already current, only its timeout is rescheduled with the new
        // duration. Otherwise it becomes the next record and the current one is cancelled with
        // dismiss event 4 (consecutive), and the next record is shown once that dismissal
        // completes. When there is no current snackbar, or it cannot be cancelled, the next one is
        // shown at once.
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                current.duration = duration;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                if (manager.isNextSnackbarLocked(managerCallback)) {
                    manager.nextSnackbar.duration = duration;
                } else {
                    manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, managerCallback);
                }
                SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.disposed) {
            Objects.requireNonNull(disposables);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* Refresh this fragment*/
    public static void refreshUi(BrowserFragment browserFragment) {
        // Static, so worker-thread callbacks can post a TaskRunnable for this fragment onto the UI
        // thread; the fragment must still be attached to an activity.
        browserFragment.getActivity().runOnUiThread(new TaskRunnable(browserFragment));
    }

    public void clearPendingWork() {
        // Dispose everything collected so far while keeping the container usable
        CompositeDisposable schedulerSupport = this.disposables;
        if (!schedulerSupport.disposed) {
            OpenHashSet resources = null;
            boolean disposedMeanwhile;
            synchronized (schedulerSupport) {
                disposedMeanwhile = schedulerSupport.disposed;
                if (!disposedMeanwhile) {
                    resources = (OpenHashSet) schedulerSupport.resources;
                    schedulerSupport.resources = null;
                }
            }
            if (!disposedMeanwhile) {
                schedulerSupport.dispose(resources);
            }
        }

        // Download state is reset after the pending work is dropped.
        this.downloadController.reset();
    }

    public void hideContent() {
        tabSwitcher.setVisibility(View.GONE);
    }

    public void resetState() {
        // Drops pending work before showing the speed dial and blanking the page.
        clearPendingWork();
        speedDialRecycler.setVisibility(View.VISIBLE);
        resetWebView(webView);
    }

    public final void resetWebView(TouchableWebView webView) {

        // about:blank is skipped by the history and title callbacks, and onPageFinished clears
        // back history when it loads.
        webView.loadUrl("about:blank");
        et_search_bar.setText("");
    }

    public final Tab createTab(int type) {
        // Example: createTab(0) gives a title formatted with 1 and view type 0, while createTab(4)
        // gives title 5 and view type 1.
        String title = getResources().getString(R.string.tab_title, type + 1);
        Tab tab = new Tab(title);
        Bundle args = new Bundle();
        args.putInt(tabTypeKey, type % 3);
        tab.parameters = args;
        return tab;
    }

    public void handleBack() {
        DownloadController controller = downloadController;
        // Back unwinds in order. While the controller is processing, pending work is dropped; when
        // it is expanded, it is reset. Only otherwise is page history walked and the session
        // history cleared.
        if (controller.processing) {
            clearPendingWork();
            return;
        }
        if (controller.expanded) {
            controller.reset();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            // No page history is left, so the speed dial is shown and the page is blanked.
            speedDialRecycler.setVisibility(View.VISIBLE);
            resetWebView(webView);
        }
        Objects.requireNonNull(sessionManager);
        // sessionHistory is static on VideoFetcher, so this clears it for every tab at once.
        VideoFetcher.sessionHistory.clear();
    }

    public final Animation createRevealAnimation() {
        // The reveal starts from the centre of the first ImageButton in the second toolbar, or in
        // the first toolbar when only one exists; with no toolbars or no button it starts at 0,0.
        // Example: a 48 by 48 button at window position (100, 40) gives x = 124 and y = 64.
        Toolbar[] toolbars = tabSwitcher.getToolbars();

        View button = null;

        if (toolbars != null) {
            ViewGroup viewGroup = toolbars.length > 1 ? toolbars[1] : toolbars[0];

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                if (child instanceof ImageButton) {
                    button = child;
                    break;
                }
            }
        }

        float x = 0;
        float y = 0;

        if (button != null) {
            int[] initialTabSwitcherLocation = new int[2];
            button.getLocationInWindow(initialTabSwitcherLocation);

            x = initialTabSwitcherLocation[0] + (float) button.getWidth() / 2;
            y = initialTabSwitcherLocation[1] + (float) button.getHeight() / 2;
        }

        // The builder's default duration and interpolator are kept; only the origin is set.
        RevealAnimation.Builder builder = new RevealAnimation.Builder();
        builder.x = x;
        builder.y = y;
        return new RevealAnimation(builder.duration, builder.interpolator, builder.x, builder.y);
    }

    public final Animation createPeekAnimation() {
        PeekAnimation.Builder builder = new PeekAnimation.Builder();
        // Centred horizontally with the builder's default y; for example a 1080-pixel-wide
        // switcher gives x = 540.
        builder.x = ((float) tabSwitcher.getWidth()) / 2;
        return new PeekAnimation(builder.duration, builder.interpolator, builder.x, builder.y);
    }

}
