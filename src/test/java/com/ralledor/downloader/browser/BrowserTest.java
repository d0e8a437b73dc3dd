/*
 * Tests the browser screen under Robolectric through MainActivity's home fragment. The areas
 * covered are the URL bar and search, page events, ad blocking, refused sites, tabs with undo,
 * speed dial tiles, back handling, window insets and menus. Helpers start the activity and drain
 * the main looper, read the last loaded URL and the client from the WebView shadow, and find
 * TextViews by exact text. Another helper counts rows in the history database with a where clause
 * and one argument.
 */
package com.ralledor.downloader.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.*;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import app.browser.BrowserFragment;
import app.data.HistoryDatabase;
import de.mrapp.android.tabswitcher.TabSwitcher;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Builds and resumes MainActivity, then idles the main looper so posted setup has run before
     * the test looks at anything.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last URL passed to loadUrl on the fragment's WebView, as recorded by its shadow.
     */
    static String loaded(BrowserFragment f) {
        return shadowOf(f.webView).getLastLoadedUrl();
    }

    static WebViewClient client(BrowserFragment f) {
        return shadowOf(f.webView).getWebViewClient();
    }

    /**
     * Searches depth-first for TextViews, the given view included, whose text equals the string
     * exactly. Visibility is not checked, so views that are not shown still count.
     */
    static List<TextView> texts(View view, String text) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i), text));
        }
        return out;
    }

    static List<TextView> onScreen(MainActivity a, String text) {
        return texts(a.getWindow().getDecorView(), text);
    }

    static long count(MainActivity a, String where, String arg) {
        try (HistoryDatabase d = new HistoryDatabase(a)) {
            return DatabaseUtils.longForQuery(d.db, "SELECT count(*) FROM " + where, new String[]{arg});
        }
    }

    /**
     * Builds a main-frame GET request made by a gesture with no headers, for the WebViewClient
     * overloads that take a request.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void homeShowsFirstTabAndSpeedDialSeededOnce() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        assertEquals(1, f.tabSwitcher.getCount());
        assertEquals("Tab 1", f.tabSwitcher.getTab(0).title.toString());
        // Four site tiles plus Status and Add make six children.
        assertEquals(6, f.speedDialRecycler.getChildCount());
        for (String site : new String[]{"Facebook", "Instagram", "DailyMotion", "Metacafe", "Status", "Add"}) {
            assertEquals(1, texts(f.speedDialRecycler, site).size());
        }
        // A second launch on the same database must not seed the sites again, so there are still
        // four https links.
        start();
        assertEquals(4L, count(a, "speeddials WHERE link LIKE ?", "https://%"));
    }

    @Test
    public void urlBarGoSearchButtonAndClearButton() {
        BrowserFragment f = start().homeFragment;
        f.et_search_bar.setText("example.com");
        f.et_search_bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com", loaded(f));
        assertEquals(View.GONE, f.speedDialRecycler.getVisibility());
        f.et_search_bar.setText("cats and dogs");
        f.btn_search.performClick();
        // Text with spaces is treated as a search query, with each space encoded as %20.
        assertEquals("https://google.com/search?q=cats%20and%20dogs", loaded(f));
        f.et_search_bar.setText("http://a.example.org/x");
        f.et_search_bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // A URL that already has a scheme is loaded unchanged, http included.
        assertEquals("http://a.example.org/x", loaded(f));

        // Text made only of spaces counts as empty, so the clear button stays hidden.
        f.et_search_bar.setText("   ");
        assertEquals(View.GONE, f.btn_search_cancel.getVisibility());
        f.et_search_bar.setText("abc");
        assertEquals(View.VISIBLE, f.btn_search_cancel.getVisibility());
        // Clearing empties the field and hides the button again.
        f.btn_search_cancel.performClick();
        assertEquals("", f.et_search_bar.getText().toString());
        assertEquals(View.GONE, f.btn_search_cancel.getVisibility());
    }

    @Test
    public void pageEventsDriveProgressTitleBarAndOneHistoryRowPerUrl() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        WebChromeClient chrome = shadowOf(f.webView).getWebChromeClient();
        String url = "https://example.com/page";
        f.webView.loadUrl(url);
        // The client callbacks are called by hand because the shadow WebView does not load pages.
        client(f).onPageStarted(f.webView, url, null);
        assertEquals(View.VISIBLE, f.loadingPageProgress.getVisibility());
        chrome.onProgressChanged(f.webView, 40);
        assertEquals(40, f.loadingPageProgress.getProgress());
        chrome.onReceivedTitle(f.webView, "First");
        // The later title replaces the earlier one in both the tab and the history row.
        chrome.onReceivedTitle(f.webView, "Second");
        client(f).onPageFinished(f.webView, url);
        assertEquals(View.GONE, f.loadingPageProgress.getVisibility());
        assertEquals("Second", f.tabSwitcher.getTab(0).title.toString());
        assertEquals(url, f.et_search_bar.getText().toString());
        // Two titles and one finish still leave a single row for the URL, and it carries the last
        // title.
        assertEquals(1L, count(a, "visited_pages WHERE link = ?", url));
        assertEquals(1L, count(a, "visited_pages WHERE title = ?", "Second"));
    }

    @Test
    public void adRequestsBlankedWhilePreferenceOnAndLongPressSwitchesIt() {
        BrowserFragment f = start().homeFragment;
        WebViewClient c = client(f);
        String ad = "https://ad.doubleclick.net/banner.js";
        // While the preference is on, a request to the listed ad host gets a non-null replacement
        // response through both overloads.
        assertNotNull(c.shouldInterceptRequest(f.webView, ad));
        assertNotNull(c.shouldInterceptRequest(f.webView, request(ad)));
        // Neither an ad-looking path on another host nor the other host shown here is intercepted.
        assertNull(c.shouldInterceptRequest(f.webView, "https://example.com/ad.js"));
        assertNull(c.shouldInterceptRequest(f.webView, "https://exoclick.com/x.js"));

        // The first long press turns the default-on preference off and shows its toast; after
        // that, interception stops for both overloads.
        f.btn_adBlock.performLongClick();
        assertEquals("Ad blocker off", ShadowToast.getTextOfLatestToast());
        assertNull(c.shouldInterceptRequest(f.webView, ad));
        assertNull(c.shouldInterceptRequest(f.webView, request(ad)));
        // A second long press turns blocking back on.
        f.btn_adBlock.performLongClick();
        assertEquals("Ad blocker on", ShadowToast.getTextOfLatestToast());
        assertNotNull(c.shouldInterceptRequest(f.webView, ad));
    }

    @Test
    public void blockedSiteRefusedWithDialog() {
        BrowserFragment f = start().homeFragment;
        WebViewClient c = client(f);
        // Returning false lets the WebView load the page itself.
        assertFalse(c.shouldOverrideUrlLoading(f.webView, request("https://example.com/")));
        // Returning true means the fragment handled the URL: the page is refused, and an alert
        // explains why.
        assertTrue(c.shouldOverrideUrlLoading(f.webView, request("https://www.youtube.com/watch?v=1")));
        assertEquals("Youtube is not supported according to google policy.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tabsAddToggleCloseUndoAndHome() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        TabSwitcher ts = f.tabSwitcher;
        TextView tabsButton = (TextView) a.bottomToolbar.getMenu().findItem(R.id.menu_tabs).getActionView();
        tabsButton.performClick();
        assertTrue(ts.isSwitcherShown());
        Toolbar bar = ts.getToolbars()[0];
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks every ImageButton in the switcher toolbar; the test expects this to add a
            // second tab and close the switcher.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertFalse(ts.isSwitcherShown());
        assertEquals(2, ts.getCount());
        assertEquals("Tab 2", ts.getTab(ts.getSelectedTabIndex()).title.toString());

        tabsButton.performClick();
        // Close labels are found even on views that are not shown; here the first one closes Tab
        // 2.
        texts(ts, "Close").get(0).performClick();
        assertEquals(1, ts.getCount());
        assertEquals(1, onScreen(a, "Closed Tab 2").size());
        // Undo puts Tab 2 back, now at index 0.
        onScreen(a, "Undo").get(0).performClick();
        assertEquals(2, ts.getCount());
        assertEquals("Tab 2", ts.getTab(0).title.toString());

        onScreen(a, "Close all tabs").get(0).performClick();
        assertEquals(0, ts.getCount());
        assertEquals(1, onScreen(a, "Closed all tabs").size());
        onScreen(a, "Undo").get(0).performClick();
        assertEquals(2, ts.getCount());

        // After this close, hiding the switcher must leave no Closed Tab 1 message on screen and
        // one tab open.
        texts(ts, "Close").get(1).performClick();
        tabsButton.performClick();
        assertFalse(ts.isSwitcherShown());
        assertEquals(0, onScreen(a, "Closed Tab 1").size());
        assertEquals(1, ts.getCount());

        f.et_search_bar.setText("example.com");
        f.et_search_bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // The home button loads about:blank, shows the speed dial and clears the URL bar.
        f.tabDecorator.findViewById(R.id.btn_home).performClick();
        assertEquals(View.VISIBLE, f.speedDialRecycler.getVisibility());
        assertEquals("about:blank", loaded(f));
        assertEquals("", f.et_search_bar.getText().toString());
    }

    @Test
    public void speedDialTilesOpenSiteStatusAddDialogAndDelete() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        f.speedDialRecycler.getChildAt(0).performClick();
        assertEquals("https://facebook.com", loaded(f));
        assertEquals(View.GONE, f.speedDialRecycler.getVisibility());

        // Tile 4, Status, opens a full-screen fragment and hides the bottom toolbar; back pops the
        // fragment and shows the toolbar again.
        f.speedDialRecycler.getChildAt(4).performClick();
        idle();
        assertNotNull(a.fragmentManager.findFragmentByTag("Whatsapp"));
        assertEquals(View.GONE, a.bottomToolbar.getVisibility());
        a.onBackPressed();
        idle();
        assertNull(a.fragmentManager.findFragmentByTag("Whatsapp"));
        assertEquals(View.VISIBLE, a.bottomToolbar.getVisibility());

        // Tile 5, Add, opens a dialog, and its cancel button only closes it.
        f.speedDialRecycler.getChildAt(5).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.shortcut_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The test then fills in the dialog it captured earlier, so the Add tile must show that
        // same dialog again.
        f.speedDialRecycler.getChildAt(5).performClick();
        ((TextView) dialog.findViewById(R.id.shortcut_name)).setText("Example");
        ((TextView) dialog.findViewById(R.id.shortcut_url)).setText("example.com");
        dialog.findViewById(R.id.shortcut_ok).performClick();
        assertFalse(dialog.isShowing());
        // The new tile goes in at index 4, ahead of Status and Add, which makes seven tiles.
        assertEquals(7, f.speedDialRecycler.getChildCount());
        assertEquals(1, texts(f.speedDialRecycler.getChildAt(4), "Example").size());
        assertEquals(1L, count(a, "speeddials WHERE link = ?", "https://example.com"));

        f.speedDialRecycler.getChildAt(0).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.history_delete));
        // Deleting the first site brings the count back to six and removes its database row.
        assertEquals(6, f.speedDialRecycler.getChildCount());
        assertEquals(0, texts(f.speedDialRecycler, "Facebook").size());
        assertEquals(0L, count(a, "speeddials WHERE link = ?", "https://facebook.com"));
    }

    @Test
    public void backClosesPanelThenGoesBackThenShowsSpeedDial() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        boolean[] disposed = {false};
        // A disposable that sets a flag shows whether back disposes pending work.
        f.disposables.add(() -> disposed[0] = true);
        f.downloadController.showLoading();
        // While the panel is loading, back disposes the fragment's disposables and clears
        // processing.
        a.onBackPressed();
        assertTrue(disposed[0]);
        assertFalse(f.downloadController.processing);
        f.downloadController.show();
        // With the panel open, back collapses it and hides it.
        a.onBackPressed();
        assertFalse(f.downloadController.expanded);
        assertEquals(View.GONE, f.downloadController.panel.getVisibility());

        a.openUrl("https://example.com/a");
        assertEquals(View.GONE, f.speedDialRecycler.getVisibility());
        shadowOf(f.webView).setCanGoBack(true);
        // When the page has history, back calls goBack exactly once.
        a.onBackPressed();
        assertEquals(1, shadowOf(f.webView).getGoBackInvocations());
        shadowOf(f.webView).setCanGoBack(false);
        // Without history, back returns to the speed dial on about:blank.
        a.onBackPressed();
        assertEquals(View.VISIBLE, f.speedDialRecycler.getVisibility());
        assertEquals("about:blank", loaded(f));
    }

    @Test
    public void insetsPadSwitcherAndPullDownInToolbarStripShowsIt() {
        TabSwitcher ts = start().homeFragment.tabSwitcher;
        ts.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(5, 30, 0, 10)).build());
        // The system window insets become the switcher's padding: left 5, top 30, right 0, bottom
        // 10.
        assertEquals("5 30 0 10", ts.getPaddingLeft() + " " + ts.getPaddingTop() + " " + ts.getPaddingRight() + " "
                + ts.getPaddingBottom());
        // A 200 pixel pull that starts at y 300, below the toolbar strip, leaves the switcher
        // hidden.
        ts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        ts.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 500, 0));
        assertFalse(ts.isSwitcherShown());
        // The same 200 pixel pull starting at y 35, just below the 30 pixel top inset, opens the
        // switcher.
        ts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 35, 0));
        ts.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 235, 0));
        assertTrue(ts.isSwitcherShown());
    }

    @Test
    public void menusOpenEachScreenAndAddBookmark() {
        MainActivity a = start();
        BrowserFragment f = a.homeFragment;
        a.openUrl("https://example.com/page");
        shadowOf(f.webView).getWebChromeClient().onReceivedTitle(f.webView, "Example");
        Toolbar tabBar = (Toolbar) f.tabDecorator.findViewById(R.id.toolbar);
        // Bookmarks the current page with its title and an icon URL ending in
        // domain_url=example.com.
        assertTrue(tabBar.getMenu().performIdentifierAction(R.id.menu_add_bookmark, 0));
        assertEquals(1L, count(a, "bookmarks WHERE link = ? AND title = 'Example'"
                + " AND icon LIKE '%domain_url=example.com'", "https://example.com/page"));
        // The home button shows the speed dial: no page to bookmark, so the Bookmarks screen keeps one row.
        f.tabDecorator.findViewById(R.id.btn_home).performClick();
        assertTrue(tabBar.getMenu().performIdentifierAction(R.id.menu_add_bookmark, 0));

        Menu menu = a.bottomToolbar.getMenu();
        // ids and tags are parallel arrays: each menu item must open the fragment with the tag at
        // the same index.
        int[] ids = {R.id.menu_downloads, R.id.menu_bookmarks, R.id.menu_history, R.id.menu_settings};
        String[] tags = {"Downloads", "Bookmarks", "History", "Settings"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(menu.performIdentifierAction(ids[i], 0));
            idle();
            assertNotNull(tags[i], a.fragmentManager.findFragmentByTag(tags[i]));
            assertEquals(View.GONE, a.bottomToolbar.getVisibility());
            // Indexes 1 and 2 are Bookmarks and History, and each must list the Example page
            // exactly once.
            if (i == 1 || i == 2) {
                assertEquals(1, onScreen(a, "Example").size());
            }
            // Back pops the fragment and brings back the bottom toolbar before the next item is
            // tried.
            a.onBackPressed();
            idle();
            assertNull(a.fragmentManager.findFragmentByTag(tags[i]));
            assertEquals(View.VISIBLE, a.bottomToolbar.getVisibility());
        }
    }
}
