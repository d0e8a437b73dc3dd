/*
 * Keeps a page's title and the formats given for it. Both fields are final, but the list is stored
 * exactly as passed.
 */
package app.model;

import com.yausername.youtubedl_android.mapper.VideoFormat;

import java.util.List;

/** A video page's fetched info: its title and video formats. */
public class VideoItem {
    public final String title;
    public final List<VideoFormat> formats;

    public VideoItem(String title, List<VideoFormat> formats) {
        this.title = title;
        this.formats = formats;
    }
}
