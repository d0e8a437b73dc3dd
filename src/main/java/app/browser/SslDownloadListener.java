package app.browser;

import android.content.Context;

import androidx.annotation.NonNull;

import javax.net.ssl.HttpsURLConnection;

/**
 * A listener, which restores the default SSL socket factory of the fragment and adds the items,
 * it is notified about, to the list of the fragment.
 */
public class SslDownloadListener extends ea.f_2 {

    /**
     * The holder of the listener.
     */
    public final BrowserFragment.TabAdapter.Holder parent;

    /**
     * Creates a new listener.
     *
     * @param parent        The holder of the listener as an instance of the class {@link
     *                      BrowserFragment.TabAdapter.Holder}. The holder may not be null
     * @param context       The context, which should be used, as an instance of the class {@link
     *                      Context}. The context may not be null
     * @param url           The first string, which is passed to the superclass
     * @param accountId     The second string, which is passed to the superclass
     * @param userAgent     The third string, which is passed to the superclass
     */
    public SslDownloadListener(@NonNull final BrowserFragment.TabAdapter.Holder parent,
                        @NonNull final Context context, @NonNull final String url,
                        @NonNull final String accountId, @NonNull final String userAgent) {
        super(context, url, accountId, userAgent);
        this.parent = parent;

    }

    /**
     * This runs whatever the value of success. It resets the process-wide default HTTPS socket
     * factory, which affects every HttpsURLConnection created afterwards.
     */
    @Override
    public void a(final boolean success) {
        HttpsURLConnection.setDefaultSSLSocketFactory(
                parent.adapter.fragment.defaultSslSocketFactory);
    }

    @Override
    public void b() {
        ca.l_2.a();

    }

    @Override
    public void c(final ea.e_2 download) {
        // On a video page the download is not added to the list. The UI is refreshed in either
        // case.
        if (!parent.adapter.fragment.isVideoPage){
            parent.adapter.fragment.listAdapter.a(download);
        }
        BrowserFragment.refreshUi(parent.adapter.fragment);

    }
}
