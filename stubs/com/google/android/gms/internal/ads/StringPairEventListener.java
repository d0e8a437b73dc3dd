// Stand-in for the web view event listener that takes two strings.
package com.google.android.gms.internal.ads;

public interface StringPairEventListener extends WebViewEventListener {
    void onEvent(String first, String second);
}
