// Stand-in for the player library's span-to-HTML converter: its span info.
package com.google.android.exoplayer2.ui;

public final class c_2 {
    public static final class c_3 {
        public final int a;
        public final int b;
        public final String c;
        public final String d;

        public c_3(int start, int end, String openingTag, String closingTag) {
            a = start;
            b = end;
            c = openingTag;
            d = closingTag;
        }
    }
}
