package common;

import android.net.Uri;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class LinkUtils {
    /**
     * Captured once at class load, so reset() restores whatever factory was the default at that
     * moment.
     */
    private static final SSLSocketFactory DEFAULT_SSL = HttpsURLConnection.getDefaultSSLSocketFactory();

    /** The url's host without a leading "www.", e.g. "youtube.com" for https://www.youtube.com/watch. */
    public static String getDomain(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.startsWith("www.") ? host.substring(4) : host;
    }

    /** Puts back the default HTTPS socket factory after a stopped video search. */
    public static void reset() {
        HttpsURLConnection.setDefaultSSLSocketFactory(DEFAULT_SSL);
    }
}
