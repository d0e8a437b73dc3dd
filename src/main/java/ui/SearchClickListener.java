/*
 * Makes the search button act like pressing Go in the URL bar by running a new
 * UrlEditorActionListener on the fragment's search field.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.browser.BrowserFragment;
import app.browser.UrlEditorActionListener;

/** The search button does what Go does in the URL bar. */
public class SearchClickListener implements View.OnClickListener {
    public final BrowserFragment.TabAdapter parent;
    public final Context context;

    public SearchClickListener(BrowserFragment.TabAdapter parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The key event is null because the call comes from a button rather than the keyboard.
        new UrlEditorActionListener(parent, context).onEditorAction(parent.fragment.et_search_bar,
                EditorInfo.IME_ACTION_GO, null);
    }
}
