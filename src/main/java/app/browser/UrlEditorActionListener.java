package app.browser;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A listener, which reacts on actions that are performed within a search editor.
 */
public final class UrlEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * The parent of the listener.
     */
    public final BrowserFragment.TabAdapter parent;

    /**
     * The context, which is used by the listener.
     */
    public final Context context;

    /**
     * Creates a new listener, which reacts on actions that are performed within a search editor.
     *
     * @param parent  The parent of the listener as an instance of the class {@link
     *                BrowserFragment.TabAdapter}. The parent may not be null
     * @param context The context, which should be used by the listener, as an instance of
     *                the class {@link Context}. The context may not be null
     */
    public UrlEditorActionListener(@NonNull final BrowserFragment.TabAdapter parent,
                                   @NonNull final Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId,
                                        final KeyEvent event) {
        boolean returnValue = false;

        // Only the Go action is handled. For any other action false is returned, so the default
        // handling still applies.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = parent.fragment.et_search_bar.getText().toString();
            if (Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("http")) {
                    url = "https://" + url;
                }
            } else {
                url = "https://google.com/search?q=" + Uri.encode(url);
            }

            parent.fragment.webView.loadUrl(url);

            // The speed dial is hidden as soon as a page starts loading.
            parent.fragment.speedDialRecycler.setVisibility(View.GONE);

            // The keyboard can only be hidden through a focused view's window token. With no
            // focused view it stays as it is.
            if (parent.fragment.getActivity() != null && parent.fragment.getActivity().getCurrentFocus() != null) {

                InputMethodManager inputMethodManager =
                        (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.hideSoftInputFromWindow(parent.fragment.getActivity()
                        .getCurrentFocus()
                        .getWindowToken(), 2);
            }

            returnValue = true;

        }

        return returnValue;
    }
}
