/*
 * Shows the search bar's clear button only while the typed text has visible content, checking
 * again on every text change.
 */
package app.browser;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

public class ClearIconWatcher implements TextWatcher {


    public final BrowserFragment.TabAdapter parent;

    public ClearIconWatcher(@NonNull final BrowserFragment.TabAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // Trimming makes text of only spaces count as empty, so "  " hides the button just as ""
        // does.
        if (s.toString().trim().length() == 0) {
            parent.fragment.btn_search_cancel.setVisibility(View.GONE);
        } else {
            parent.fragment.btn_search_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
