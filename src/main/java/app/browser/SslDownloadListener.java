package app.browser;

import android.content.Context;

import androidx.annotation.NonNull;

import javax.net.ssl.HttpsURLConnection;

/**
 * A listener, which restores the default SSL socket factory of the fragment and adds the items,
 * it is notified about, to the list of the fragment.
 */
public class SslDownloadListener extends download.VideoSearchThread {

    /**
     * The holder of the listener.
     */
    public final BrowserFragment.TabAdapter parent;

    /**
     * Creates a new listener.
     *
     * @param parent        The holder of the listener as an instance of the class {@link
     *                      BrowserFragment.TabAdapter}. The holder may not be null
     * @param context       The context, which should be used, as an instance of the class {@link
     *                      Context}. The context may not be null
     * @param url           The first string, which is passed to the superclass
     * @param accountId     The second string, which is passed to the superclass
     * @param userAgent     The third string, which is passed to the superclass
     */
    public SslDownloadListener(@NonNull final BrowserFragment.TabAdapter parent,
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
    public void onFinished(final boolean success) {
        HttpsURLConnection.setDefaultSSLSocketFactory(
                parent.fragment.defaultSslSocketFactory);
    }

    @Override
    public void onStopped() {
        common.LinkUtils.reset();

    }

    @Override
    public void onVideoFound(final download.VideoFormat download) {
        // On a video page the download is not added to the list. The UI is refreshed in either
        // case.
        if (!parent.fragment.isVideoPage){
            parent.fragment.listAdapter.add(download);
        }
        BrowserFragment.refreshUi(parent.fragment);

    }
}
