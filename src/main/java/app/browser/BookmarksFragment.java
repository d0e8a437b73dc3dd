/*
 * Shows saved bookmarks as a list, newest first, and lets the user open, share, copy or delete
 * each one. onCreateView builds the view only the first time it runs. On that run it points the
 * main activity's callbacks at this fragment, reads every row of the bookmarks table into the
 * shared bookmarks list and attaches the adapter. The adapter and its view holders look up entries
 * in that list by position. Deleting an entry removes it from both the table and the list, then
 * refreshes the empty-state panels. onBackPressed removes the fragment through its parent fragment
 * manager.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.core.HistoryEntry;
import app.data.BookmarksDatabase;
import app.ui.track.ActionClickListener;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import imageloading.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends BaseFragment implements MainActivity.MainActivityCallbacks {
    /**
     * Inflated once and then kept, so a non-null value makes onCreateView skip all setup and
     * return the same view.
     */
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Created in onCreateView; its db handle serves the first query and the deletes made from the
     * row menu.
     */
    public BookmarksDatabase bookmarksDatabase;
    /**
     * Entries in display order, newest first. The adapter indexes into this list, so any removal
     * must be followed by an adapter notification.
     */
    public List<HistoryEntry> bookmarks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // When onCreateView runs again, this guard reuses the existing views instead of querying
        // the table and wiring listeners a second time.
        if (rootView == null) {
            // Points the activity's callbacks field at this fragment, which implements
            // MainActivityCallbacks through onBackPressed.
            getMainActivity().callbacks = this;
            rootView = inflater.inflate(R.layout.bookmarks, container, false);
            recyclerView = rootView.findViewById(R.id.rvBookmarkList);
            ImageView deleteButton = rootView.findViewById(R.id.btn_delete_bookmark);
            bookmarksDatabase = new BookmarksDatabase(getActivity());

            // show the contents of the bookmarks table
            Cursor resultSet = bookmarksDatabase.db.query("bookmarks",
                    new String[]{"title", "link", "icon"},
                    null, null, null, null, "time DESC");
            List<HistoryEntry> bookmarkList = new ArrayList<>();

            // An empty table leaves bookmarkList empty, and updateEmptyState then shows the
            // no-bookmarks panel.
            while (resultSet.moveToNext()) {
                HistoryEntry bookmark = new HistoryEntry();
                bookmark.title = resultSet.getString(resultSet.getColumnIndex("title"));
                bookmark.link = resultSet.getString(resultSet.getColumnIndex("link"));
                bookmark.icon = resultSet.getString(resultSet.getColumnIndex("icon"));
                bookmarkList.add(bookmark);
            }
            // The cursor is closed once every row has been copied into a HistoryEntry, so nothing
            // later reads from it.
            resultSet.close();

            bookmarks = bookmarkList;

            // recycler view
            BookmarkAdapter adapter = new BookmarkAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            deleteButton.setOnClickListener(new ActionClickListener(this));
            // Must run after bookmarks is assigned, because it reads that list's emptiness.
            updateEmptyState();
        }
        return rootView;
    }

    @Override
    public void onBackPressed() {
        // Returns without changing anything when getMainActivity gives null.
        if (getMainActivity() == null || getParentFragmentManager() == null) return;
        // remove this fragment
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getParentFragmentManager());
        // The removal takes effect only once the transaction is committed on the next line.
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Shows exactly one of two panels: the no-bookmarks panel when the list is empty, the list
     * panel otherwise. INVISIBLE keeps the hidden panel's layout space. rootView and bookmarks
     * must already be set.
     */
    public final void updateEmptyState() {
        if (bookmarks.isEmpty()) {
            rootView.findViewById(R.id.llNoBookmark).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llShowBookmark).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.llNoBookmark).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.llShowBookmark).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the fragment's bookmarks field on every call, so changes to that list appear on the
     * next bind or notification.
     */
    public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

        @Override
        public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int id) {
            return new BookmarkViewHolder(LayoutInflater.from(BookmarksFragment.this.getActivity()).inflate(R.layout.bookmark_item, parent, false));
        }

        @Override
        public void onBindViewHolder(BookmarkViewHolder bookmarkViewHolder, int position) {
            HistoryEntry bookmark = bookmarks.get(position);
            bookmarkViewHolder.titleView.setText(bookmark.title);
            bookmarkViewHolder.subtitleView.setText(bookmark.link);
            // The favicon comes from the stored icon string of the entry at this position.
            ImageLoader.with(BookmarksFragment.this.getContext()).load(bookmark.icon).into(bookmarkViewHolder.faviconView);
        }

        @Override
        public int getItemCount() {
            return bookmarks.size();
        }

        /**
         * Listeners are attached once per holder. Each click looks up the current entry through
         * getAdapterPosition, so a recycled holder acts on whatever row it now shows.
         */
        public class BookmarkViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, subtitleView;
            public ImageView faviconView;

            public BookmarkViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.row_history_title);
                subtitleView = v.findViewById(R.id.row_history_subtitle);
                faviconView = v.findViewById(R.id.favicon);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BookmarksFragment.this.getMainActivity().openUrl(bookmarks.get(getAdapterPosition()).link);
                    }
                });

                View menu = v.findViewById(R.id.row_history_menu);
                menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored to the tapped menu view and uses the same menu
                        // resource as the history list.
                        PopupMenu popupMenu = new PopupMenu(BookmarksFragment.this.getActivity(), v);
                        popupMenu.getMenuInflater().inflate(R.menu.history_menu, popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int id = item.getItemId();

                                if (id == R.id.history_delete) {
                                    // Deletes every row with this link, so duplicate bookmarks of
                                    // one URL all leave the table, while only this entry leaves
                                    // the list.
                                    bookmarksDatabase.db.delete("bookmarks", "link = ?", new String[]{bookmarks.get(getAdapterPosition()).link});
                                    bookmarks.remove(getAdapterPosition());
                                    BookmarkAdapter.this.notifyItemRemoved(getAdapterPosition());
                                    // Removing the last bookmark, for example going from 1 entry
                                    // to 0, switches to the no-bookmarks panel.
                                    updateEmptyState();
                                    return true;
                                }

                                // Despite its id, this item sends the link as plain text through
                                // an ACTION_SEND chooser instead of opening it in this browser.
                                if (id == R.id.history_open) {
                                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                                    share_intent.setType("text/plain");
                                    share_intent.putExtra(Intent.EXTRA_SUBJECT, "Open With");
                                    share_intent.putExtra(Intent.EXTRA_TEXT, bookmarks.get(getAdapterPosition()).link);
                                    BookmarksFragment.this.startActivity(Intent.createChooser(share_intent, "Share URL"));
                                    return true;
                                }

                                // Shows the confirmation toast first, then puts the link on the
                                // clipboard as plain text.
                                if (id == R.id.history_copy) {
                                    Toast.makeText(BookmarksFragment.this.getActivity(), BookmarksFragment.this.getString(R.string.copy_msg), Toast.LENGTH_SHORT).show();
                                    ClipboardManager clipboard = (ClipboardManager) BookmarksFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(ClipData.newPlainText("Copied URL", bookmarks.get(getAdapterPosition()).link));
                                    return true;
                                }

                                return onMenuItemClick(item);
                            }
                        });
                        popupMenu.show();
                    }
                });
            }
        }
    }
}
