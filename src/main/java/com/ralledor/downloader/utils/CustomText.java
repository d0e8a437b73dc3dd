/*
 * TextView whose constructor replaces its typeface with one loaded from the bundled asset
 * fonts/bree_serif.ttf.
 */
package com.ralledor.downloader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that uses the Bree Serif font from the app's assets.
 */

@SuppressLint("AppCompatCustomView")
public class CustomText extends TextView {

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    private void setType(Context context) {
        Typeface face;
        // Each instance loads the asset again. A missing font file throws from the constructor.
        face = Typeface.createFromAsset(context.getAssets(), "fonts/bree_serif.ttf");
        setTypeface(face);
    }
}
