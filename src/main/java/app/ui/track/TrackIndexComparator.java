package app.ui.track;

import java.util.Comparator;

/**
 * Raw comparator that casts both arguments to SpanInfo, so elements of any other type throw
 * ClassCastException.
 */
public final class TrackIndexComparator implements Comparator {

    public static final TrackIndexComparator INSTANCE = new TrackIndexComparator();

    /** Orders by {@code start}, {@code openingTag} and {@code closingTag}, all descending. */
    @Override
    public final int compare(Object o1, Object o2) {
      com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo first = (com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo) o1;
      com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo second = (com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo) o2;

      int startResult =
          Integer.compare(second.start, first.start);
      if (startResult != 0) {
        return startResult;
      }

      // Swapped operands keep both tie-breakers descending, unlike TrackBitrateComparator.
      int openingTagResult = second.openingTag.compareTo(first.openingTag);
      if (openingTagResult != 0) {
        return openingTagResult;
      }
      return second.closingTag.compareTo(first.closingTag);
    }
  }
