/*
 * Fills the speed dial grid with the shared shortcut list first, followed by a Status tile and an
 * Add tile. The constructor builds the add-shortcut dialog once. Its OK button turns the typed
 * link into a full address, derives an icon address from the host, inserts a row into the
 * speeddials table, appends the entry to the in-memory list and refreshes. A long press on a
 * shortcut tile opens a menu handled by MultiCallback with that tile's holder.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;
import com.ralledor.downloader.video_browser.utils.TouchableWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.HistoryEntry;
import app.database.DatabaseHelper;
import app.player.MultiCallback;
import app.ui.track.ActionClickListener;
import app.ui.track.OnClickDispatcher;
import imageloading.ImageLoader;

/** The speed dial: one tile per shortcut, then a "Status" tile and an "Add" tile. */
public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutHolder> {
    /**
     * Both this field and navigationHost hold the same activity, typed differently.
     */
    public final Context hostContext;
    public final Object navigationHost;
    public final TouchableWebView webView;
    public final List<HistoryEntry> shortcuts;
    public final DatabaseHelper dbHelper;
    public final View shortcutsView;
    public final AlertDialog addShortcutDialog;

    public ShortcutAdapter(Activity activity, TouchableWebView webView, List<HistoryEntry> shortcuts,
            DatabaseHelper dbHelper, RecyclerView shortcutsView) {
        this.hostContext = activity;
        this.navigationHost = activity;
        this.webView = webView;
        this.shortcuts = shortcuts;
        this.dbHelper = dbHelper;
        this.shortcutsView = shortcutsView;
        // Inflated without a parent because it becomes the dialog's content. The same form is
        // reused every time the dialog opens.
        View form = LayoutInflater.from(activity).inflate(R.layout.browser_add_shortcut, null);
        addShortcutDialog = new AlertDialog.Builder(activity).setView(form).create();
        form.findViewById(R.id.shortcut_cancel).setOnClickListener(new ActionClickListener(this));
        form.findViewById(R.id.shortcut_ok).setOnClickListener(v -> {
            EditText name = form.findViewById(R.id.shortcut_name);
            EditText url = form.findViewById(R.id.shortcut_url);
            HistoryEntry entry = new HistoryEntry();
            entry.title = name.getText().toString();
            entry.link = url.getText().toString();
            if (!entry.link.startsWith("http")) {
                entry.link = "https://" + entry.link;
            }
            entry.icon = "https://www.google.com/s2/favicons?sz=64&domain_url=" + Uri.parse(entry.link).getHost();
            ContentValues values = new ContentValues();
            values.put("title", entry.title);
            values.put("link", entry.link);
            values.put("icon", entry.icon);
            // The time fields run from the largest unit to the smallest, so stored values of equal
            // length sort as text in time order.
            values.put("time", new SimpleDateFormat("yyyy MM dd HH mm ss SSS", Locale.getDefault()).format(new Date()));
            dbHelper.db.insert("speeddials", null, values);
            // The stored row and the in-memory list are both updated here, keeping the grid in
            // step with the table without a reload.
            shortcuts.add(entry);
            // Cleared because the same form is shown again for the next shortcut.
            name.setText("");
            url.setText("");
            addShortcutDialog.dismiss();
            // A full refresh is used because adding a shortcut also moves the Status and Add tiles
            // one position along.
            notifyDataSetChanged();
        });
    }

    @Override
    public ShortcutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortcutHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.browser_shortcut_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(ShortcutHolder holder, int position) {
        ImageView icon = holder.itemView.findViewById(R.id.shortcut_icon);
        TextView title = holder.itemView.findViewById(R.id.shortcut_title);
        // Every tile gets the same kind of dispatcher; the holder lets it tell which tile was
        // tapped.
        holder.itemView.setOnClickListener(new OnClickDispatcher(holder));
        // With 3 shortcuts, positions 0 to 2 are shortcuts, 3 is Status and 4 is Add, giving
        // getItemCount 5.
        if (position < shortcuts.size()) {
            HistoryEntry entry = shortcuts.get(position);
            title.setText(entry.title);
            // The tile's image is loaded from the entry's stored icon address.
            ImageLoader.with(hostContext).load(entry.icon).into(icon);
            // A long press offers to delete the shortcut.
            holder.itemView.setOnLongClickListener(v -> {
                PopupMenu popup = new PopupMenu(hostContext, v);
                popup.getMenuInflater().inflate(R.menu.history_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new MultiCallback(holder));
                popup.show();
                return true;
            });
        } else if (position == shortcuts.size()) {
            title.setText(R.string.browser_status);
            icon.setImageResource(R.drawable.browser_status);
        } else {
            title.setText(R.string.browser_add);
            icon.setImageResource(R.drawable.ic_plus_24dp);
        }
    }

    @Override
    public int getItemCount() {
        // Adds two for the fixed tiles, so an empty list still shows Status and Add.
        return shortcuts.size() + 2;
    }

    public static class ShortcutHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that listeners built from the holder can reach the adapter's list and database.
         */
        public final ShortcutAdapter adapter;

        public ShortcutHolder(ShortcutAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
