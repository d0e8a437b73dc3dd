package com.ralledor.downloader.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.browser.BookmarksFragment;
import app.browser.HistoryFragment;
import app.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    MainActivity a;
    DatabaseHelper db;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        db = new DatabaseHelper(a);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from the bottom menu, as the user does. */
    @SuppressWarnings("unchecked")
    <T> T open(int menuId, String tag) {
        a.bottomToolbar.getMenu().performIdentifierAction(menuId, 0);
        idle();
        return (T) a.fragmentManager.I(tag);
    }

    void row(String table, String title, String link, String time) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("link", link);
        v.put("time", "2024 01 01 10 00 " + time + " 000");
        db.db.insert(table, null, v);
    }

    long count(String table, String link) {
        return DatabaseUtils.queryNumEntries(db.db, table, "link = ?", new String[]{link});
    }

    static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.row_history_title)).getText().toString();
    }

    /** Opens the row's popup menu and picks an item. */
    static void menu(RecyclerView list, int i, int itemId) {
        list.getChildAt(i).findViewById(R.id.row_history_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().performIdentifierAction(itemId, 0));
    }

    String clip() {
        return ((ClipboardManager) a.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void bookmarksListNewestFirstWithIconsAndRowMenu() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", x -> {
            x.sendResponseHeaders(200, png.size());
            try (OutputStream out = x.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        row("bookmarks", "Old A", "https://a.test/", "01");
        row("bookmarks", "B", "https://b.test/", "02");
        row("bookmarks", "New A", "https://a.test/", "03");
        db.db.execSQL("UPDATE bookmarks SET icon = ?", new Object[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png"});

        BookmarksFragment f = open(R.id.menu_bookmarks, "Bookmarks");
        assertEquals("New A", title(f.recyclerView, 0));
        assertEquals("B", title(f.recyclerView, 1));
        assertEquals("Old A", title(f.recyclerView, 2));
        ImageView icon = f.recyclerView.getChildAt(0).findViewById(R.id.favicon);
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        server.stop(0);
        assertNotNull(icon.getDrawable());

        menu(f.recyclerView, 1, R.id.history_copy);
        assertEquals("https://b.test/", clip());
        assertEquals(a.getString(R.string.copy_msg), ShadowToast.getTextOfLatestToast());
        menu(f.recyclerView, 1, R.id.history_open);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://b.test/", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // delete goes by link: both a.test rows leave the table
        menu(f.recyclerView, 0, R.id.history_delete);
        assertEquals(0, count("bookmarks", "https://a.test/"));
        assertEquals(2, f.bookmarks.size());
        assertEquals("B", title(f.recyclerView, 0));
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llShowBookmark).getVisibility());
        menu(f.recyclerView, 0, R.id.history_delete);
        menu(f.recyclerView, 0, R.id.history_delete);
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llNoBookmark).getVisibility());
        assertEquals(View.INVISIBLE, f.rootView.findViewById(R.id.llShowBookmark).getVisibility());
    }

    @Test
    public void bookmarkRowOpensLinkAndDeleteAllEmptiesTable() {
        row("bookmarks", "A", "https://a.test/", "01");
        row("bookmarks", "B", "https://b.test/", "02");
        BookmarksFragment f = open(R.id.menu_bookmarks, "Bookmarks");
        f.recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals("https://a.test/", shadowOf(a.homeFragment.webView).getLastLoadedUrl());
        assertNull(a.fragmentManager.I("Bookmarks"));

        f = open(R.id.menu_bookmarks, "Bookmarks");
        f.rootView.findViewById(R.id.btn_delete_bookmark).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db.db, "bookmarks"));
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llNoBookmark).getVisibility());
        a.onBackPressed();
        idle();
        assertNull(a.fragmentManager.I("Bookmarks"));
    }

    @Test
    public void historySearchFiltersByTitleAndCancelRestores() {
        row("visited_pages", "Cat videos", "https://1.test/", "01");
        row("visited_pages", "Dog news", "https://2.test/", "02");
        row("visited_pages", "cat pictures", "https://3.test/", "03");
        HistoryFragment f = open(R.id.menu_history, "History");
        assertEquals("cat pictures", title(f.recyclerView, 0));
        assertEquals("Cat videos", title(f.recyclerView, 2));
        View cancel = f.rootView.findViewById(R.id.history_search_cancel);
        EditText search = f.searchText;
        search.requestFocus();

        search.setText("CAT");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        f.rootView.findViewById(R.id.historySearchIcon).performClick();
        assertEquals(2, f.recyclerView.getChildCount());
        assertEquals("Cat videos", title(f.recyclerView, 1));

        search.setText("dog");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, f.recyclerView.getChildCount());
        assertEquals("Dog news", title(f.recyclerView, 0));

        search.setText("  ");
        assertEquals(View.GONE, cancel.getVisibility());
        search.setText("zebra");
        cancel.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, f.recyclerView.getChildCount());
    }

    @Test
    public void historyRowMenuTapAndClearAll() {
        row("visited_pages", "One", "https://1.test/", "01");
        row("visited_pages", "Two", "https://2.test/", "02");
        row("visited_pages", "Three", "https://3.test/", "03");
        HistoryFragment f = open(R.id.menu_history, "History");
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llShowHistory).getVisibility());
        menu(f.recyclerView, 0, R.id.history_copy);
        assertEquals("https://3.test/", clip());
        menu(f.recyclerView, 0, R.id.history_delete);
        assertEquals(0, count("visited_pages", "https://3.test/"));
        assertEquals("Two", title(f.recyclerView, 0));
        menu(f.recyclerView, 1, R.id.history_open);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        f.recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals("https://1.test/", shadowOf(a.homeFragment.webView).getLastLoadedUrl());
        assertNull(a.fragmentManager.I("History"));

        f = open(R.id.menu_history, "History");
        f.rootView.findViewById(R.id.btn_delete_history).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db.db, "visited_pages"));
        assertEquals(0, f.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, f.rootView.findViewById(R.id.llNoHistory).getVisibility());
        assertEquals(View.INVISIBLE, f.rootView.findViewById(R.id.llShowHistory).getVisibility());
    }
}
