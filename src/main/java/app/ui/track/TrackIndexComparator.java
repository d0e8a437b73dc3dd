package app.ui.track;

import java.util.Comparator;

/**
 * Raw comparator that casts both arguments to c_3, so elements of any other type throw
 * ClassCastException.
 */
public final class TrackIndexComparator implements Comparator {

    public static final TrackIndexComparator INSTANCE = new TrackIndexComparator();

    /** Orders by {@code a}, {@code c} and {@code d}, all descending. */
    @Override
    public final int compare(Object o1, Object o2) {
      com.google.android.exoplayer2.ui.c_2.c_3 first = (com.google.android.exoplayer2.ui.c_2.c_3) o1;
      com.google.android.exoplayer2.ui.c_2.c_3 second = (com.google.android.exoplayer2.ui.c_2.c_3) o2;

      int indexResult =
          Integer.compare(second.a, first.a);
      if (indexResult != 0) {
        return indexResult;
      }

      // Swapped operands keep both tie-breakers descending, unlike TrackBitrateComparator.
      int nameResult = second.c.compareTo(first.c);
      if (nameResult != 0) {
        return nameResult;
      }
      return second.d.compareTo(first.d);
    }
  }
