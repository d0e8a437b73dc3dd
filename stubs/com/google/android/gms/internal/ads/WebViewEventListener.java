// Stand-in for the web view event listener type.
package com.google.android.gms.internal.ads;

public interface WebViewEventListener {
}
