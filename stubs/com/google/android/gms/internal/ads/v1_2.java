// Stand-in for a stack-trace helper of the ads library: leaves the exception as it is.
package com.google.android.gms.internal.ads;

public class v1_2 {
    public static void a(Throwable throwable, String name) {
    }
}
