/*
 * Exercises the bookmarks, history and settings screens of MainActivity under Robolectric,
 * reaching each through the bottom toolbar as a user does and then finding its fragment by tag.
 * Rows are written straight into the app's SQLite tables through DatabaseHelper, and counted back
 * with LIKE to check deletes. Row actions go through each row's popup menu, taken as Robolectric's
 * latest popup. Started intents are read from the activity shadow, and chooser intents are
 * unwrapped to their inner EXTRA_INTENT. The main looper is idled around each navigation so
 * fragment transactions commit before a fragment is looked up.
 */
package com.ralledor.downloader.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import app.browser.*;
import app.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new test instance per method, so every test gets its own activity and helper.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Opened on the activity's context; the tests rely on the screens showing the rows inserted
     * through db.db.
     */
    DatabaseHelper db = new DatabaseHelper(a);

    static void idle() {
        // Robolectric's paused looper leaves posted work, such as fragment commits, queued until
        // the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from the bottom menu, as the user does. */
    <T> T open(int menuId, String tag) {
        // The first idle lets any earlier transaction finish, and the second lets this menu
        // action's fragment be added. The cast is unchecked, and an unknown tag gives null.
        idle();
        a.bottomToolbar.getMenu().performIdentifierAction(menuId, 0);
        idle();
        return (T) a.fragmentManager.findFragmentByTag(tag);
    }

    /**
     * The time text differs only in its last seconds digit, so second must be 0 to 9: second 3
     * ends the text with "03 000". The tests expect the highest second to be listed first.
     */
    void row(String table, String title, String link, int second) {
        db.db.execSQL("INSERT INTO " + table + " (title, link, time) VALUES (?, ?, ?)",
                new Object[]{title, link, "2024 01 01 10 00 0" + second + " 000"});
    }

    /**
     * "%" counts every row. A full link counts only the rows with exactly that link, because the
     * links used here contain no LIKE wildcards.
     */
    long rows(String table, String link) {
        return DatabaseUtils.queryNumEntries(db.db, table, "link LIKE ?", new String[]{link});
    }

    static String title(RecyclerView list, int i) {
        // getChildAt uses layout order, which matches row order here only because the few rows all
        // fit on screen and the list is not scrolled.
        return ((TextView) list.getChildAt(i).findViewById(R.id.row_history_title)).getText().toString();
    }

    static void menu(RecyclerView list, int i, int itemId) {
        list.getChildAt(i).findViewById(R.id.row_history_menu).performClick();
        // performIdentifierAction returns false when the menu has no item with that id, so a
        // missing action fails here.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0));
    }

    static <T extends View> T v(View root, int id) {
        return root.findViewById(id);
    }

    Intent started() {
        // Each call takes the next unread started intent, so a test that skips reading one shifts
        // every later read.
        return shadowOf(a).getNextStartedActivity();
    }

    Intent chosen() {
        // The open action and the mail request both wrap their intent in a chooser. If nothing was
        // started, started() gives null and this throws.
        return started().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void bookmarksNewestFirstMenuDeletesByLinkRowOpensDeleteAll() {
        // The two rows share one link, so deleting either one must remove both. Seconds 1, 2 and 3
        // give the order New A, B, Old A.
        row("bookmarks", "Old A", "https://a.test/", 1);
        row("bookmarks", "B", "https://b.test/", 2);
        row("bookmarks", "New A", "https://a.test/", 3);
        BookmarksFragment f = open(R.id.menu_bookmarks, "Bookmarks");
        assertEquals("New A", title(f.recyclerView, 0));
        assertEquals("Old A", title(f.recyclerView, 2));

        // Row 1 is B, so the clipboard must hold B's link and a toast must confirm the copy.
        menu(f.recyclerView, 1, R.id.history_copy);
        assertEquals("https://b.test/", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(a.getString(R.string.copy_msg), ShadowToast.getTextOfLatestToast());
        menu(f.recyclerView, 1, R.id.history_open);
        assertEquals("https://b.test/", chosen().getStringExtra(Intent.EXTRA_TEXT));
        // Deleting New A by its link also removes Old A at row 2, which leaves only B.
        menu(f.recyclerView, 0, R.id.history_delete);
        assertEquals(0, rows("bookmarks", "https://a.test/"));
        // After the delete, child 0 is B. Tapping it loads B's link in the home WebView and closes
        // the Bookmarks fragment.
        f.recyclerView.getChildAt(0).performClick();
        idle();
        assertEquals("https://b.test/", shadowOf(a.homeFragment.webView).getLastLoadedUrl());
        assertNull(a.fragmentManager.findFragmentByTag("Bookmarks"));

        f = open(R.id.menu_bookmarks, "Bookmarks");
        assertEquals(1, f.recyclerView.getChildCount());
        // Delete-all empties the table, then swaps the list layout for the empty-state layout.
        v(f.rootView, R.id.btn_delete_bookmark).performClick();
        assertEquals(0, rows("bookmarks", "%"));
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, v(f.rootView, R.id.llNoBookmark).getVisibility());
        assertEquals(View.INVISIBLE, v(f.rootView, R.id.llShowBookmark).getVisibility());
    }

    @Test
    public void historySearchFiltersByTitleAndCancelRestores() {
        row("visited_pages", "Cat videos", "https://1.test/", 1);
        row("visited_pages", "Dog news", "https://2.test/", 2);
        row("visited_pages", "cat pictures", "https://3.test/", 3);
        HistoryFragment f = open(R.id.menu_history, "History");
        // Newest first again: "cat pictures" was inserted with second 3.
        assertEquals("cat pictures", title(f.recyclerView, 0));
        View cancel = v(f.rootView, R.id.history_search_cancel);
        EditText search = f.searchText;
        // Makes the search box the activity's focused view, so any code that reads the current
        // focus finds it.
        shadowOf(a).setCurrentFocus(search);

        // Upper-case input with the icon click matches both "Cat" and "cat" titles, so the filter
        // ignores case. The cancel button appears once text is entered.
        search.setText("CAT");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        v(f.rootView, R.id.historySearchIcon).performClick();
        assertEquals(2, f.recyclerView.getChildCount());

        search.setText("dog");
        // The keyboard search action also filters, and it replaces the previous result instead of
        // narrowing it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Dog news", title(f.recyclerView, 0));
        assertEquals(1, f.recyclerView.getChildCount());

        // Text that is only spaces hides cancel with GONE, so the text is trimmed before the
        // check.
        search.setText("  ");
        assertEquals(View.GONE, cancel.getVisibility());
        search.setText("zebra");
        // Cancel clears the text and lists all three rows again, even though "zebra" matched
        // nothing.
        cancel.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, f.recyclerView.getChildCount());
    }

    @Test
    public void historyRowMenuTapAndClearAll() {
        row("visited_pages", "One", "https://1.test/", 1);
        row("visited_pages", "Two", "https://2.test/", 2);
        row("visited_pages", "Three", "https://3.test/", 3);
        HistoryFragment f = open(R.id.menu_history, "History");
        // Row 0 is Three, the newest. Once it is deleted, row 1 is One.
        menu(f.recyclerView, 0, R.id.history_delete);
        assertEquals(0, rows("visited_pages", "https://3.test/"));
        menu(f.recyclerView, 1, R.id.history_open);
        assertEquals("https://1.test/", chosen().getStringExtra(Intent.EXTRA_TEXT));
        f.recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals("https://1.test/", shadowOf(a.homeFragment.webView).getLastLoadedUrl());
        assertNull(a.fragmentManager.findFragmentByTag("History"));

        f = open(R.id.menu_history, "History");
        // Two rows remain after the single delete, so the list layout shows when the screen is
        // reopened.
        assertEquals(View.VISIBLE, v(f.rootView, R.id.llShowHistory).getVisibility());
        v(f.rootView, R.id.btn_delete_history).performClick();
        assertEquals(0, rows("visited_pages", "%"));
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, v(f.rootView, R.id.llNoHistory).getVisibility());
    }

    @Test
    public void settingsSwitchesDefaultOnStoreChangesAndBackArrowCloses() {
        SettingsFragment f = open(R.id.menu_settings, "Settings");
        // ids and keys run in parallel: switch i stores its state under the preference whose name
        // is the string resource keys[i].
        int[] ids = {R.id.vibrateSwitch, R.id.soundSwitch, R.id.adBlockerSwitch};
        int[] keys = {R.string.vibrateON, R.string.soundON, R.string.adBlockON};
        // Mode 0 is MODE_PRIVATE; "settings" is the file the switches write to.
        SharedPreferences prefs = a.getSharedPreferences("settings", 0);
        for (int i = 0; i < 3; i++) {
            Switch s = v(f.rootView, ids[i]);
            // All three switches start on when nothing is stored yet.
            assertTrue(s.isChecked());
            s.setChecked(false);
            // Reading with a default of true proves that false was actually written, not just left
            // unset.
            assertFalse(prefs.getBoolean(a.getString(keys[i]), true));
        }
        v(f.rootView, R.id.btn_settings_back).performClick();
        idle();
        assertNull(a.fragmentManager.findFragmentByTag("Settings"));
        f = open(R.id.menu_settings, "Settings");
        // Reopening reads the stored value back instead of defaulting to on.
        assertFalse(((Switch) v(f.rootView, R.id.adBlockerSwitch)).isChecked());
    }

    @Test
    public void settingsLinksOpenStoreWithWebFallbackPolicyAndShare() {
        SettingsFragment f = open(R.id.menu_settings, "Settings");
        String web = "https://play.google.com/store/apps/details?id=com.ralledor.downloader";
        // Only the web page intent is registered to resolve. With checkActivities(true), starting
        // an intent that does not resolve throws, so rating must fall back from the store-app
        // intent to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        v(f.rootView, R.id.rateApp).performClick();
        assertEquals(web, started().getDataString());
        // With checks off, any intent starts, so the store-app market intent is recorded directly.
        shadowOf(a.getApplication()).checkActivities(false);
        v(f.rootView, R.id.moreApp).performClick();
        assertEquals("market://details?id=com.ralledor.downloader", started().getDataString());
        v(f.rootView, R.id.privacyPolicy).performClick();
        assertEquals(a.getString(R.string.privacy_policy_link), started().getDataString());
        v(f.rootView, R.id.shareApp).performClick();
        // The share text is the share message, a newline, then the web page link.
        assertEquals(a.getString(R.string.share_msg) + "\n" + web, started().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void siteRequestNeedsBothFieldsAndSendsMail() {
        SettingsFragment f = open(R.id.menu_settings, "Settings");
        v(f.rootView, R.id.addapp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alert_Title)).setText("Clips");
        // With only the title filled, OK shows the toast and keeps the dialog open.
        dialog.findViewById(R.id.alert_ok).performClick();
        assertEquals("Enter valid url!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.alert_Link)).setText("clips.test");
        // With both fields filled, the dialog closes and a chooser carries a mailto intent whose
        // text puts both values on one line.
        dialog.findViewById(R.id.alert_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent mail = chosen();
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Site name: Clips Site url: clips.test", mail.getStringExtra(Intent.EXTRA_TEXT));

        v(f.rootView, R.id.addapp).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the second dialog.
        dialog.findViewById(R.id.alert_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
