// Stand-in for the player library's media source: makes, releases, enables periods.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.Allocator;

public interface MediaSource {
    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);

    void enable(Object caller);

    void disable(Object caller);

    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }

        /**
         * Unlike the library's id, this carries no ad or window fields.
         */
        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            return periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid);
        }
    }
}
