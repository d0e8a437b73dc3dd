/*
 * An editor action listener that runs the given HistoryFragment's searchHistory on every editor
 * action, then returns false, so the action is not marked as handled.
 */
package app.browser;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HistoryFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.searchHistory();

        return false;
    }

    public SearchEditorActionListener(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
