/*
 * Owns one media period in the player's queue together with the per-renderer sample streams and
 * the track selection that feed it. The constructor creates the period through the media source
 * list, wrapping it in a clipping period when the info carries an end position. After preparation
 * fills trackGroups, selectTracksAtSpeed computes a selection and selectTracks installs it.
 * selectTracks disables the old selection, enables the new one and asks the period for streams.
 * Holders link through next, and release undoes creation by unwrapping any clipping layer before
 * it hands the period back.
 */
package app.player;

import android.util.Pair;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaPeriodInfo;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.ClippingMediaPeriod;
import com.google.android.exoplayer2.source.EmptySampleStream;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

import java.util.Objects;

public final class MediaPeriodHolder {

    /**
     * Each entry, indexed by renderer, tells the period whether that renderer's existing stream
     * may be kept across a reselection.
     */
    public final boolean[] mayRetainStreamFlags;
    public final Object uid;
    public final Renderer[] renderers;
    /**
     * Filled by the period during selectTracks; a null entry means that renderer has no stream.
     */
    public final SampleStream[] sampleStreams;
    public final MediaPeriod mediaPeriod;
    public final MediaSourceList mediaSourceList;
    public final TrackSelector trackSelector;

    public boolean prepared;
    public boolean hasEnabledTracks;
    public MediaPeriodHolder next;
    public MediaPeriodInfo info;
    /**
     * getRendererStartPositionUs adds this to the period's start position to place the period on
     * the renderers' timeline.
     */
    public long rendererPositionOffsetUs;
    public TrackGroupArray trackGroups;
    public boolean released;
    /**
     * The selection in force. Before any selection it is the empty result passed to the
     * constructor.
     */
    public TrackSelectorResult trackSelectorResult;

    public MediaPeriodHolder(
            Renderer[] renderers,
            long rendererPositionOffsetUs,
            TrackSelector trackSelector,
            Allocator allocator,
            MediaSourceList mediaSourceList,
            MediaPeriodInfo info,
            TrackSelectorResult emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        MediaSource.MediaPeriodId id = info.id;
        uid = id.periodUid;
        this.info = info;
        // No track groups are known until the period is prepared, so the holder starts with an
        // empty array.
        trackGroups = TrackGroupArray.EMPTY;
        trackSelectorResult = emptyTrackSelectorResult;
        sampleStreams = new SampleStream[renderers.length];
        mayRetainStreamFlags = new boolean[renderers.length];
        mediaPeriod = createMediaPeriod(
                id,
                mediaSourceList,
                allocator,
                info.startPositionUs,
                info.endPositionUs
        );
    }

    /**
     * Returns the position the period actually starts from, which can differ from positionUs.
     */
    public long selectTracks(
            TrackSelectorResult trackSelectorResult,
            long positionUs,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        int i = 0;
        while (true) {
            int length = trackSelectorResult.length;
            if (i >= length) {
                break;
            }
            // A stream may only be kept when recreation isn't forced and the new selection for
            // that renderer matches the one in force.
            mayRetainStreamFlags[i] = !forceRecreateStreams && trackSelectorResult.isEquivalent(this.trackSelectorResult, i);
            i++;
        }
        // Renderers of track type 7 get no sample stream from the period.
        for (int k = 0; k < this.renderers.length; k++) {
            if (((BaseRenderer) this.renderers[k]).trackType == 7) {
                sampleStreams[k] = null;
            }
        }

        // Disable must run while the field still holds the old result and enable after it holds
        // the new one, because both methods read this field.
        disableTrackSelections();
        this.trackSelectorResult = trackSelectorResult;
        enableTrackSelections();
        // The period fills sampleStreams and streamResetFlags in place, and it may keep streams
        // whose retain flag is set.
        long myPos = mediaPeriod.selectTracks(this.trackSelectorResult.selections, mayRetainStreamFlags, this.sampleStreams, streamResetFlags, positionUs);
        for (int k = 0; k < this.renderers.length; ++k) {
            if (((BaseRenderer) this.renderers[k]).trackType == 7
                    && trackSelectorResult.isRendererEnabled(k)) {
                // An enabled type-7 renderer gets a placeholder stream, so the checks below see a
                // non-null stream for it.
                sampleStreams[k] = new EmptySampleStream();
            }
        }
        // Recomputed from scratch. It ends up true only when a renderer other than type 7 received
        // a stream, so a placeholder alone leaves it false.
        hasEnabledTracks = false;
        int j = 0;
        while (true) {
            SampleStream[] streams = this.sampleStreams;
            if (j >= streams.length) {
                break;
            }
            if (streams[j] != null) {
                // A stream without an enabled renderer, or a selection without a stream, fails
                // checkState with an IllegalStateException.
                Assertions.checkState(trackSelectorResult.isRendererEnabled(j));
                if (((BaseRenderer) renderers[j]).trackType != 7) {
                    hasEnabledTracks = true;
                }
            } else {
                Assertions.checkState(trackSelectorResult.selections[j] == null);
            }
            j++;
        }
        return myPos;
    }

    /**
     * Selections are disabled before the period is released, so no selection stays enabled on a
     * released period.
     */
    public void release() {
        disableTrackSelections();
        long endPositionUs = info.endPositionUs;
        MediaPeriod mPeriod = mediaPeriod;
        try {
            // -9223372036854775807L marks an unset end position.
            if (endPositionUs != -9223372036854775807L && endPositionUs != Long.MIN_VALUE) {
                // A set end position means the constructor wrapped the period in a
                // ClippingMediaPeriod. The list mapped the inner period, so the inner one is
                // released.
                mediaSourceList.releasePeriod(((ClippingMediaPeriod) mPeriod).mediaPeriod);
            } else {
                mediaSourceList.releasePeriod(mPeriod);
            }
        } catch (RuntimeException e) {
            // A failure is only logged, so release never passes a RuntimeException to its caller.
            Log.e("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    /**
     * Returns a new result without installing it; only selectTracks replaces the selection in
     * force.
     */
    public TrackSelectorResult selectTracksAtSpeed(float speed, PlayerId playerId)
            throws ExoPlaybackException {
        TrackSelectorResult selectorResult = trackSelector.selectTracks(renderers, trackGroups, info.id, playerId);
        for (ExoTrackSelection trackSelection : selectorResult.selections) {
            if (trackSelection != null) {
                // Each non-null selection is told the playback speed before the result is
                // returned.
                trackSelection.onPlaybackSpeed(speed);
            }
        }
        return selectorResult;
    }

    /**
     * Only acts while this holder has no next holder; otherwise it returns at once.
     */
    public final void disableTrackSelections() {
        if (!isHead()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean trackSelected = trackSelectorResult.isRendererEnabled(i);
            ExoTrackSelection trackSelection = trackSelectorResult.selections[i];
            if (trackSelected && trackSelection != null) {
                trackSelection.disable();
            }
        }
    }

    /**
     * Mirrors disableTrackSelections and has the same condition that no next holder is linked.
     */
    public final void enableTrackSelections() {
        if (!isHead()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean trackSelected = trackSelectorResult.isRendererEnabled(i);
            ExoTrackSelection trackSelection = trackSelectorResult.selections[i];
            if (trackSelected && trackSelection != null) {
                trackSelection.enable();
            }
        }
    }

    /**
     * Before preparation this is the start position. After it, a Long.MIN_VALUE buffered position,
     * or the lack of any enabled tracks, yields durationUs. For example, with a duration of
     * 10,000,000 µs and the source read to its end, the result is 10,000,000.
     */
    public long getNextLoadPositionUs() {
        if (!prepared) {
            return info.startPositionUs;
        } else {
            long bufferedPositionUs = hasEnabledTracks
                    ? mediaPeriod.getBufferedPositionUs()
                    : Long.MIN_VALUE;
            return bufferedPositionUs == Long.MIN_VALUE
                    ? info.durationUs
                    : bufferedPositionUs;
        }
    }

    public long getRendererStartPositionUs() {
        // Example: a start of 5,000,000 µs and an offset of 1,000,000 µs give 6,000,000 µs.
        return info.startPositionUs + rendererPositionOffsetUs;
    }

    public boolean isFullyBuffered() {
        // True once prepared, when there are no enabled tracks or the period reports the end of
        // its source with Long.MIN_VALUE.
        return prepared
                && (!hasEnabledTracks
                || mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public final boolean isHead() {
        // A holder with no next link counts as the head here.
        return next == null;
    }

    private MediaPeriod createMediaPeriod(
            MediaSource.MediaPeriodId id,
            MediaSourceList mediaSourceList,
            Allocator allocator,
            long startPosUs,
            long endPosUs) {
        // The period uid pairs the uid of the media source holder with the child period uid.
        Pair<?, ?> periodUid = (Pair<?, ?>) id.periodUid;
        Object holderUid = periodUid.first;
        MediaSource.MediaPeriodId childId = id.copyWithPeriodUid(periodUid.second);
        // An unknown holder uid makes requireNonNull throw NullPointerException before any state
        // changes.
        MediaSourceList.MediaSourceHolder holder = mediaSourceList.mediaSourceByUid.get(holderUid);
        Objects.requireNonNull(holder);
        // The holder is marked enabled, and its child source is enabled if one is registered.
        mediaSourceList.enabledMediaSourceHolders.add(holder);
        MediaSourceList.MediaSourceAndListener child = mediaSourceList.childSources.get(holder);
        if (child != null) {
            child.source.enable(child.caller);
        }
        // The child period id is recorded as active before unused sources are disabled, so this
        // holder counts as in use.
        holder.activeMediaPeriodIds.add(childId);
        MediaPeriod mediaPeriod = holder.mediaSource.createPeriod(childId, allocator, startPosUs);
        // Maps the unwrapped period to its holder; release looks up this same inner period.
        mediaSourceList.mediaSourceByMediaPeriod.put(mediaPeriod, holder);
        mediaSourceList.disableUnusedMediaSources();
        if (endPosUs == -9223372036854775807L || endPosUs == Long.MIN_VALUE) {
            return mediaPeriod;
        }
        // When an end position is set, the period is clipped from 0 to that end, with the first
        // flag set to true.
        return new ClippingMediaPeriod(mediaPeriod, true, 0L, endPosUs);
    }
}
