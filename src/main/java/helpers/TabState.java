/*
 * Per-tab state for the tab switcher: the tab, its context, and an adapter over a history list.
 * historyKeyFormat is a format string with one slot, filled with the tab title.
 */
package helpers;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import de.mrapp.android.tabswitcher.Tab;

/** The state of a tab kept by the switcher: its history list, saved under historyKeyFormat with the tab title. */
public class TabState {
    public static String historyKeyFormat = "history::%s";
    public final Tab tab;
    public final Context context;
    public ArrayAdapter<String> historyAdapter;

    public TabState(Tab tab, Context context, HistoryStore historyStore) {
        this.tab = tab;
        this.context = context;
        // The adapter gets its own copy of the store's links, so adding to or removing from it
        // leaves HistoryStore.links untouched.
        historyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(historyStore.links));
    }
}
