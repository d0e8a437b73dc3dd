// Stand-in for the player library's source list: source holders and the periods they made.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.*;

public final class MediaSourceList {
    public final Map<Object, MediaSourceHolder> mediaSourceByUid = new HashMap<>();
    public final Set<MediaSourceHolder> enabledMediaSourceHolders = new HashSet<>();
    public final Map<MediaSourceHolder, MediaSourceAndListener> childSources = new HashMap<>();
    public final Map<MediaPeriod, MediaSourceHolder> mediaSourceByMediaPeriod = new IdentityHashMap<>();

    public void releasePeriod(MediaPeriod mediaPeriod) {
        MediaSourceHolder holder = mediaSourceByMediaPeriod.remove(mediaPeriod);
        holder.mediaSource.releasePeriod(mediaPeriod);
        // Clears the ids only once no period of this holder remains, unlike ExoPlayer, which
        // removes just the released period's id and may then release the child source.
        if (!mediaSourceByMediaPeriod.containsValue(holder)) {
            holder.activeMediaPeriodIds.clear();
            disableUnusedMediaSources();
        }
    }

    public void disableUnusedMediaSources() {
        enabledMediaSourceHolders.removeIf(holder -> {
            MediaSourceAndListener child = childSources.get(holder);
            if (holder.activeMediaPeriodIds.isEmpty() && child != null) {
                child.source.disable(child.caller);
            }
            return holder.activeMediaPeriodIds.isEmpty();
        });
    }

    public static final class MediaSourceHolder {
        public final List<MediaSource.MediaPeriodId> activeMediaPeriodIds = new ArrayList<>();
        public final MediaSource mediaSource;

        public MediaSourceHolder(MediaSource mediaSource) {
            this.mediaSource = mediaSource;
        }
    }

    public static final class MediaSourceAndListener {
        public final MediaSource source;
        public final Object caller;

        public MediaSourceAndListener(MediaSource source, Object caller) {
            this.source = source;
            this.caller = caller;
        }
    }
}
