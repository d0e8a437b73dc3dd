// Stand-in for the web view event listener that takes two strings.
package com.google.android.gms.internal.ads;

public interface x1_2 extends w1_2 {
    void h(String first, String second);
}
