// Stand-in for the youtube-dl ffmpeg add-on: nothing to unpack here, init does nothing.
package com.yausername.ffmpeg;

import android.content.Context;

import com.yausername.youtubedl_android.YoutubeDLException;

public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; the library unpacks its ffmpeg files here.
     */
    public void init(Context context) throws YoutubeDLException {
    }
}
