// Stand-in for the player library's span-to-HTML converter: its span info.
package com.google.android.exoplayer2.ui;

public final class SpannedToHtmlConverter {
    public static final class SpanInfo {
        public final int start;
        public final int end;
        public final String openingTag;
        public final String closingTag;

        public SpanInfo(int start, int end, String openingTag, String closingTag) {
            this.start = start;
            this.end = end;
            this.openingTag = openingTag;
            this.closingTag = closingTag;
        }
    }
}
