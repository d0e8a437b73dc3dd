/*
 * Serializable record of one download: where it comes from, which file it goes to, and how far it
 * has got. The file name is built from the title and type in the constructor.
 */
package entities;

import java.io.Serializable;

/** One download: source, target file and progress. */
public class DownloadItem implements Serializable {
    public String name, url, type, pageUrl, path;
    /**
     * size is -1 until a length is known, and downloaded counts the bytes on disk.
     */
    public long size = -1, downloaded;
    public int progress;
    public boolean isStream;
    public int downloadId;

    /** A playlist ("m3u8") is saved as one transport-stream file. */
    public DownloadItem(String title, String url, String type, String pageUrl) {
        this.url = url;
        this.type = type;
        this.pageUrl = pageUrl;
        isStream = "m3u8".equalsIgnoreCase(type);
        if (title == null || title.isEmpty()) title = "video";
        // Characters that are illegal in file names become "_". For example, "a/b:c" with type
        // "mp4" gives "a_b_c.mp4", and an m3u8 item gets ".ts". A null or empty title becomes
        // "video".
        name = title.replaceAll("[\\\\/:*?\"<>|]", "_") + "." + (isStream ? "ts" : type);
    }
}
