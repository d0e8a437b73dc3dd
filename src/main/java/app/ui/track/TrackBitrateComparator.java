package app.ui.track;

import java.util.Comparator;

/**
 * Raw comparator that casts both arguments to c_3, so elements of any other type throw
 * ClassCastException.
 */
public final class TrackBitrateComparator implements Comparator {

    public static final TrackBitrateComparator INSTANCE = new TrackBitrateComparator();

    /** Orders by {@code b} descending, then by {@code c} and {@code d} ascending. */
    @Override
    public final int compare(Object o1, Object o2) {
      com.google.android.exoplayer2.ui.c_2.c_3 first = (com.google.android.exoplayer2.ui.c_2.c_3) o1;
      com.google.android.exoplayer2.ui.c_2.c_3 second = (com.google.android.exoplayer2.ui.c_2.c_3) o2;
      // The operands are swapped to sort b descending: b values 1, 3, 2 sort to 3, 2, 1.
      int bitrateResult =
          Integer.compare(second.b, first.b);
      if (bitrateResult != 0) {
        return bitrateResult;
      }

      int nameResult = first.c.compareTo(second.c);
      if (nameResult != 0) {
        return nameResult;
      }
      return first.d.compareTo(second.d);
    }
  }
