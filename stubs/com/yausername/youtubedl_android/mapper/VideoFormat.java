// Stand-in for the youtube-dl library's format entry: one video link and its extension.
package com.yausername.youtubedl_android.mapper;

public class VideoFormat {
    public String url, ext;
}
