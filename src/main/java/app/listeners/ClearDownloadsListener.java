/*
 * Empties the shared completed-downloads store, saves it, and then asks the fragment to reload so
 * its list shows the empty state.
 */
package app.listeners;

import android.content.DialogInterface;

import app.downloads.CompletedDownloadsFragment;
import store.CompletedDownloads;

/** "Yes" of the clear dialog: empties the completed list. */
public class ClearDownloadsListener implements DialogInterface.OnClickListener {
    public final CompletedDownloadsFragment fragment;

    public ClearDownloadsListener(CompletedDownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CompletedDownloads store = CompletedDownloads.getInstance();
        store.items.clear();
        // Saving before the reload keeps the stored list and the screen in agreement.
        store.save();
        fragment.reloadItems();
    }
}
