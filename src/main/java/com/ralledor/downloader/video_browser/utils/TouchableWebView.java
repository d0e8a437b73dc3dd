/*
 * WebView subclass with only the two-argument constructor that layout inflation uses.
 */
package com.ralledor.downloader.video_browser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The browser's page view. */
public class TouchableWebView extends WebView {
    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
