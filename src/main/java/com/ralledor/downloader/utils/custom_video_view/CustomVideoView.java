/*
 * VideoView subclass with only the two-argument constructor that the layout inflater uses.
 */
package com.ralledor.downloader.utils.custom_video_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The video view of the found-video preview. */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
