/*
 * Worker thread that asks one resource url for its headers and reports it as a VideoFormat when
 * its content type is video or an HLS playlist. Subclasses supply the callbacks, which run on this
 * thread. A completed check always ends in onFinished(false), whether or not a video was found.
 * Any exception calls onStopped() instead.
 */
package download;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/** Checks one loaded resource over HTTP and reports it when its content type is a video or a stream playlist. */
public abstract class VideoSearchThread extends Thread {
    private final String resourceUrl, pageUrl, pageTitle;

    public VideoSearchThread(Context context, String resourceUrl, String pageUrl, String pageTitle) {
        this.resourceUrl = resourceUrl;
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
    }

    public abstract void onFinished(boolean useFfmpeg);

    public abstract void onVideoFound(VideoFormat format);

    public abstract void onStopped();

    @Override
    public void run() {
        try {
            HttpURLConnection connection = open("HEAD");
            // Servers that reject HEAD get a plain GET. Only its headers are read before the
            // connection is closed.
            if (connection.getResponseCode() >= 400) {
                connection.disconnect();
                connection = open("GET");
            }
            // String.valueOf turns a missing type into "null", which matches neither test below.
            String type = String.valueOf(connection.getContentType()).toLowerCase(Locale.ROOT);
            long size = connection.getContentLengthLong();
            connection.disconnect();
            if (type.startsWith("video/") || type.contains("mpegurl")) {
                VideoFormat format = new VideoFormat();
                format.url = resourceUrl;
                format.name = pageTitle;
                // "application/vnd.apple.mpegurl" becomes "m3u8". "video/mp4; codecs=avc1" loses
                // its first six characters and its parameters, which leaves "mp4".
                format.type = type.contains("mpegurl") ? "m3u8" : type.substring(6).split(";")[0].trim();
                format.size = size;
                format.page = pageUrl;
                onVideoFound(format);
            }
            onFinished(false);
        } catch (Exception e) {
            onStopped();
        }
    }

    private HttpURLConnection open(String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resourceUrl).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }
}
