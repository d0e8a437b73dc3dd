package app.ui.track;

import java.util.Comparator;

/**
 * Raw comparator that casts both arguments to SpanInfo, so elements of any other type throw
 * ClassCastException.
 */
public final class TrackBitrateComparator implements Comparator {

    public static final TrackBitrateComparator INSTANCE = new TrackBitrateComparator();

    /** Orders by {@code end} descending, then by {@code openingTag} and {@code closingTag} ascending. */
    @Override
    public final int compare(Object o1, Object o2) {
      com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo first = (com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo) o1;
      com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo second = (com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo) o2;
      // The operands are swapped to sort end descending: end values 1, 3, 2 sort to 3, 2, 1.
      int endResult =
          Integer.compare(second.end, first.end);
      if (endResult != 0) {
        return endResult;
      }

      int openingTagResult = first.openingTag.compareTo(second.openingTag);
      if (openingTagResult != 0) {
        return openingTagResult;
      }
      return first.closingTag.compareTo(second.closingTag);
    }
  }
