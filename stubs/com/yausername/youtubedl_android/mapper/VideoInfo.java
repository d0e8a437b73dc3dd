// Stand-in for the youtube-dl library's video info: the page title and its video links.
package com.yausername.youtubedl_android.mapper;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    public String title;
    public final List<VideoFormat> formats = new ArrayList<>();
}
