/*
 * Lists visited pages from the visited_pages table, newest first, with a title search and open,
 * share, copy and delete actions for each row. onCreateView builds everything once. It loads all
 * rows into the shared history list and wires the search button and the keyboard's editor action.
 * It also adds a cancel button whose visibility follows the search text. searchHistory runs a new
 * query with a LIKE filter on titles, replaces the history list and tells the adapter to redraw
 * every row. The adapter and view holders always read the current list by position.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.core.HistoryEntry;
import app.data.HistoryDatabase;
import app.ui.track.ActionClickListener;
import app.ui.track.OnClickDispatcher;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements MainActivity.MainActivityCallbacks {
    public View rootView;
    public RecyclerView recyclerView;
    public HistoryDatabase historyDatabase;
    public EditText searchText;
    /**
     * Replaced as a whole by searchHistory and shortened by row deletes. The adapter reads this
     * field directly, so a new list shows after notifyDataSetChanged.
     */
    public List<HistoryEntry> history;

    /**
     * Hides the keyboard, then reloads the history filtered to titles that contain the search
     * text. It is called by SearchEditorActionListener and by the cancel button. An empty search
     * text becomes the pattern %%, which matches every non-null title, so clearing the box brings
     * back the full list.
     */
    public final void searchHistory() {
        // When no view in the activity has focus, only the keyboard hiding is skipped.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token, which is why a
            // focused view is needed.
            IBinder token = getActivity().getCurrentFocus().getWindowToken();

            // Both the input manager and the token are checked for null, and hiding is skipped if
            // either is missing.
            if (imm != null && token != null) imm.hideSoftInputFromWindow(token, 0);
        }

        String text = searchText.getText().toString();
        // titles containing the search text
        String query = "title LIKE ?";

        Cursor resultSet = historyDatabase.db.query("visited_pages",
                new String[]{"title", "link"},
                query, new String[]{"%" + text + "%"}, null, null, "time DESC");

        List<HistoryEntry> filtered_list = new ArrayList<>();

        while (resultSet.moveToNext()) {
            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.title = resultSet.getString(resultSet.getColumnIndex("title"));
            historyEntry.link = resultSet.getString(resultSet.getColumnIndex("link"));
            filtered_list.add(historyEntry);
        }

        resultSet.close();
        // The old list is dropped rather than changed, so the adapter must be told to rebind every
        // row, which the next line does.
        history = filtered_list;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // When onCreateView runs again, this guard returns the cached view without querying again
        // or adding listeners twice.
        if (rootView == null) {
            // Points the activity's callbacks field at this fragment, which implements
            // MainActivityCallbacks through onBackPressed.
            getMainActivity().callbacks = this;
            rootView = inflater.inflate(R.layout.history, container, false);
            searchText = rootView.findViewById(R.id.historySearchText);
            ImageView searchBtn = rootView.findViewById(R.id.historySearchIcon);

            recyclerView = rootView.findViewById(R.id.rvHistoryList);
            ImageView deleteButton = rootView.findViewById(R.id.btn_delete_history);
            historyDatabase = new HistoryDatabase(getActivity());

            // show the contents of the visited pages table
            Cursor resultSet = historyDatabase.db.query("visited_pages",
                    new String[]{"title", "link"}, null, null,
                    null, null, "time DESC");
            List<HistoryEntry> historyEntries = new ArrayList<>();

            while (resultSet.moveToNext()) {
                HistoryEntry historyEntry = new HistoryEntry();
                historyEntry.title = resultSet.getString(resultSet.getColumnIndex("title"));
                historyEntry.link = resultSet.getString(resultSet.getColumnIndex("link"));
                historyEntries.add(historyEntry);
            }
            // Every row has been copied out by this point, so the cursor can be closed.
            resultSet.close();

            history = historyEntries;

            // recycler view
            HistoryAdapter adapter = new HistoryAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The delete button and the search button get different handler types, each built with
            // this fragment.
            deleteButton.setOnClickListener(new OnClickDispatcher(this));
            searchBtn.setOnClickListener(new ActionClickListener(this));

            ImageView cancelSearchBtn = rootView.findViewById(R.id.history_search_cancel);
            // Clearing the text alone would leave the old filtered list in place, so searchHistory
            // runs again with an empty filter to show all rows.
            cancelSearchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchText.getText().clear();
                    searchHistory();
                }
            });
            // Only onTextChanged does any work; it keeps the cancel button's visibility matched to
            // the search text.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimming means a search of only spaces, such as three spaces that trim to
                    // length 0, counts as empty and hides the cancel button.
                    String searchQ = s.toString().trim();
                    if (searchQ.length() == 0) cancelSearchBtn.setVisibility(View.GONE);
                    else cancelSearchBtn.setVisibility(View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            searchText.addTextChangedListener(textWatcher);
            // Pressing the keyboard's action key runs searchHistory through this listener.
            searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
            // Runs after history is loaded, because it reads the list's emptiness.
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
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Shows exactly one of two panels: the no-history panel when history is empty, the list panel
     * otherwise. INVISIBLE keeps the hidden panel's layout space. rootView and history must
     * already be set.
     */
    public final void updateEmptyState() {
        if (history.isEmpty()) {
            rootView.findViewById(R.id.llNoHistory).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llShowHistory).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.llNoHistory).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.llShowHistory).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds only the title and link of each entry. Size and items come from whatever list the
     * history field holds at that moment.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int id) {
            return new HistoryViewHolder(LayoutInflater.from(HistoryFragment.this.getActivity()).inflate(R.layout.history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder historyViewHolder, int position) {
            HistoryEntry historyItem = history.get(position);
            historyViewHolder.titleView.setText(historyItem.title);
            historyViewHolder.subtitleView.setText(historyItem.link);
        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        /**
         * Listeners are attached once per holder. Each click resolves its entry through
         * getAdapterPosition, so it always uses the row the holder currently shows.
         */
        public class HistoryViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView, subtitleView;

            public HistoryViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.row_history_title);
                subtitleView = v.findViewById(R.id.row_history_subtitle);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the link in the main activity, so the page loads in this browser.
                        HistoryFragment.this.getMainActivity().openUrl(history.get(getAdapterPosition()).link);
                    }
                });

                View menu = v.findViewById(R.id.row_history_menu);
                menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(HistoryFragment.this.getActivity(), v);
                        popupMenu.getMenuInflater().inflate(R.menu.history_menu, popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int id = item.getItemId();

                                if (id == R.id.history_delete) {
                                    // Deletes every visited_pages row with this link, so repeat
                                    // visits to one URL all leave the table, while only this entry
                                    // leaves the list.
                                    historyDatabase.db.delete("visited_pages", "link = ?", new String[]{history.get(getAdapterPosition()).link});
                                    history.remove(getAdapterPosition());
                                    HistoryAdapter.this.notifyItemRemoved(getAdapterPosition());
                                    // Deleting the last remaining entry, for example going from 1
                                    // to 0, switches to the no-history panel.
                                    updateEmptyState();
                                    return true;
                                }

                                // Despite its id, this item sends the link as plain text through
                                // an ACTION_SEND chooser instead of loading it here.
                                if (id == R.id.history_open) {
                                    Intent share_intent = new Intent(Intent.ACTION_SEND);
                                    share_intent.setType("text/plain");
                                    share_intent.putExtra(Intent.EXTRA_SUBJECT, "Open With");
                                    share_intent.putExtra(Intent.EXTRA_TEXT, history.get(getAdapterPosition()).link);
                                    HistoryFragment.this.startActivity(Intent.createChooser(share_intent, "Share URL"));
                                    return true;
                                }

                                // Shows the confirmation toast first, then places the link on the
                                // clipboard as plain text.
                                if (id == R.id.history_copy) {
                                    Toast.makeText(HistoryFragment.this.getActivity(), HistoryFragment.this.getString(R.string.copy_msg), Toast.LENGTH_SHORT).show();
                                    ClipboardManager clipboard = (ClipboardManager) HistoryFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(ClipData.newPlainText("Copied URL", history.get(getAdapterPosition()).link));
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
