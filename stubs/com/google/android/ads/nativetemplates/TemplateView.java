// Stand-in for the ads library's native template view: a frame no ad fills.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }
}
