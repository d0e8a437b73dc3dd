/*
 * Exercises player internals directly under Robolectric: `MediaPeriodHolder` track selection,
 * buffering and release, TS extractor factories, callback adapters, `TaskRunnable`, the styled
 * control view's listeners, WAV sample writing, track labels, span comparators and small
 * utilities. The stubs `R`, `Sel` and `Per` expose what the holder does to renderers, selections
 * and periods through plain fields. `holder` wires one stub source into a `MediaSourceList` so
 * that period creation and release can be observed through `released`. Most assertions pin exact
 * numbers or strings derived from the inputs each test builds.
 */
package com.ralledor.downloader.media;

import static org.junit.Assert.*;

import ads.mediation.*;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.VideoView;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.*;
import com.google.android.exoplayer2.extractor.*;
import com.google.android.exoplayer2.extractor.wav.*;
import com.google.android.exoplayer2.source.*;
import com.google.android.exoplayer2.text.*;
import com.google.android.exoplayer2.trackselection.*;
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;
import com.google.android.exoplayer2.util.*;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.text.cea.CeaDecoder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SpannedToHtmlConverter.SpanInfo;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.FlagSet;
import org.robolectric.RuntimeEnvironment;
import app.model.ItemList;
import app.player.*;
import app.ui.track.*;
import app.util.ClassNameAbbreviator;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.downloader.utils.CustomText;
import items.Item;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import ui.tabs.IndicatorBoundsAnimator;

@RunWith(RobolectricTestRunner.class)
public class MediaInternalsTest {
	/**
	 * A bare renderer that carries only the track type passed in.
	 */
	static class R extends BaseRenderer { R(int t) { super(t); } }

	/**
	 * `on` counts enables minus disables, and `onPlaybackSpeed` overwrites it with the speed, so
	 * one field shows both kinds of call.
	 */
	static class Sel implements ExoTrackSelection {
		float on;
		public void enable() { on++; }
		public void disable() { on--; }
		public void onPlaybackSpeed(float s) { on = s; }
	}

	/**
	 * Records the keep flags it receives, and reports `buf` as the buffered position.
	 */
	static class Per implements MediaPeriod {
		boolean[] keep; long buf = 5;
		public long selectTracks(ExoTrackSelection[] s, boolean[] k, SampleStream[] st, boolean[] r, long pos) {
			keep = k.clone();
			// A null selection gives a null stream; a kept slot keeps its existing stream; any
			// other slot gets a fresh empty stream.
			for (int i = 0; i < s.length; i++) st[i] = s[i] == null ? null : k[i] && st[i] != null ? st[i] : new SampleStream() {};
			return pos;
		}
		public long getBufferedPositionUs() { return buf; }
	}

	/**
	 * Periods handed back to the stub source, in release order.
	 */
	final List<MediaPeriod> released = new ArrayList<>();
	/**
	 * The result the stub selector returns; each test sets it before selecting.
	 */
	TrackSelectorResult picked;

	/**
	 * Builds a holder with renderer offset 1000 and a period starting at 10 with the given end and
	 * duration 100. The source only creates a `Per` for start 10 and period uid `p`, and otherwise
	 * returns null.
	 */
	MediaPeriodHolder holder(long end, Renderer... rs) {
		MediaSourceList q = new MediaSourceList();
		q.mediaSourceByUid.put("h", new MediaSourceList.MediaSourceHolder(new MediaSource() {
			public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator a, long s) { return s == 10 && id.periodUid == "p" ? new Per() : null; }
			public void releasePeriod(MediaPeriod p) { released.add(p); }
			public void enable(Object c) {}
			public void disable(Object c) {}
		}));
		// The initial selector result is all false and null, sized to the renderer count.
		return new MediaPeriodHolder(rs, 1000, new TrackSelector() {
			public TrackSelectorResult selectTracks(Renderer[] r, TrackGroupArray g, MediaSource.MediaPeriodId i, PlayerId p) { return picked; }
		}, null, q, new MediaPeriodInfo(new MediaSource.MediaPeriodId(Pair.create("h", "p")), 10, end, 100),
				new TrackSelectorResult(new boolean[rs.length], new ExoTrackSelection[rs.length]));
	}

	/**
	 * Marks both renderer slots as enabled in the result.
	 */
	TrackSelectorResult result(ExoTrackSelection... s) { return new TrackSelectorResult(new boolean[] {true, true}, s); }

	@Test
	public void holderTracksAndRelease() throws Exception {
		// With this end value the holder uses the stub period unwrapped, as the cast on the next
		// line shows.
		MediaPeriodHolder h = holder(-9223372036854775807L, new R(2), new R(7));
		Per p = (Per) h.mediaPeriod;
		// Before preparation the next load position is the period start 10, and the renderer start
		// is the offset plus the start: 1000 + 10 = 1010.
		assertEquals(10, h.getNextLoadPositionUs());
		assertEquals(1010, h.getRendererStartPositionUs());
		Sel sel = new Sel();
		picked = result(sel, null);
		// The position passes through unchanged; the null second selection gets an
		// `EmptySampleStream`, and `sel` is enabled once.
		assertEquals(42, h.selectTracks(picked, 42, false, new boolean[2]));
		assertTrue(h.hasEnabledTracks && h.sampleStreams[1] instanceof EmptySampleStream && sel.on == 1);
		// Reselecting the same result keeps both existing streams.
		h.selectTracks(picked, 0, false, null);
		assertTrue(p.keep[0] && p.keep[1]);
		// Forcing recreation clears the keep flag even for an unchanged selection.
		h.selectTracks(picked, 0, true, null);
		assertFalse(p.keep[0]);
		// A new `Sel` in slot 0 disables the old one (back to 0) and drops its stream, while slot
		// 1 stays kept.
		h.selectTracks(result(new Sel(), null), 0, false, null);
		assertTrue(!p.keep[0] && p.keep[1] && sel.on == 0);
		// The speed reaches `sel`, whose `on` field takes the value 1.5.
		h.selectTracksAtSpeed(1.5f, null);
		assertEquals(1.5f, sel.on, 0);
		// Once prepared, the next load position is the period's buffered position, 5, and the
		// period is not fully buffered.
		h.prepared = true;
		assertFalse(h.getNextLoadPositionUs() != 5 || h.isFullyBuffered());
		// A buffered position of `Long.MIN_VALUE` makes the holder report the duration 100 and
		// count as fully buffered.
		p.buf = Long.MIN_VALUE;
		assertTrue(h.getNextLoadPositionUs() == 100 && h.isFullyBuffered());
		// Releasing twice still hands `p` back only once, and a `Period release failed.` entry is
		// logged under the `MediaPeriodHolder` tag.
		h.release();
		h.release();
		assertEquals(List.of(p), released);
		assertEquals("Period release failed.", ShadowLog.getLogsForTag("MediaPeriodHolder").get(0).msg);
		// An end of `Long.MIN_VALUE` also leaves the period unwrapped.
		assertTrue(holder(Long.MIN_VALUE, new R(7)).mediaPeriod instanceof Per);
		// A real end of 50 wraps the period in a `ClippingMediaPeriod`.
		h = holder(50, new R(7));
		// A slot flagged on but with no selection still gets an empty stream and does not count as
		// an enabled track.
		h.selectTracks(new TrackSelectorResult(new boolean[] {true}, new ExoTrackSelection[1]), 0, false, null);
		assertTrue(h.sampleStreams[0] instanceof EmptySampleStream && !h.hasEnabledTracks);
		h.release();
		// Releasing a clipped holder hands back the inner period, not the wrapper.
		assertSame(((ClippingMediaPeriod) h.mediaPeriod).mediaPeriod, released.get(1));
	}

	@Test
	public void tsFactoryAndCallbacks() {
		// Each factory gives its extractor its own timestamp adjuster, and the one built with 0
		// starts at 0.
		TsExtractor a = (TsExtractor) TsExtractorFactory.DEFAULT.createExtractors()[0];
		TsExtractor b = (TsExtractor) new TsExtractorFactory(0).createExtractors(Uri.EMPTY, null)[0];
		assertTrue(a.timestampAdjuster != b.timestampAdjuster && b.timestampAdjuster.firstSampleTimestampUs == 0);
		SimpleSubtitleDecoder dec = new SimpleSubtitleDecoder(2);
		SubtitleOutputBuffer sb = new SubtitleOutputBuffer();
		// Releasing through the adapter puts the buffer back in slot 0 of the decoder's free pool.
		new CallbackAdapter(dec).releaseOutputBuffer(sb);
		assertTrue(dec.availableOutputBuffers[0] == sb && dec.availableOutputBufferCount == 1);
		// One second at 44100 Hz maps to target sample 44100.
		assertEquals(44100, new CallbackAdapter(new FlacStreamMetadata(44100, 1 << 20)).timeUsToTargetTime(1000000));
		Object[] got = new Object[2];
		FlagSet fs = new FlagSet(1);
		// `MultiCallback` passes the player event's flags to `invoke`, and passes the wrapped
		// exception to `accept`.
		new MultiCallback(new ExoPlayerImpl()).invoke((Player.Listener) (x, e) -> got[0] = e.flags, fs);
		Exception ex = new Exception();
		new MultiCallback(ex).accept((DrmSessionEventListener) e -> got[1] = e);
		assertArrayEquals(new Object[] {fs, ex}, got);
		Format f = new Format();
		f.sampleMimeType = "video/avc";
		f.codecs = "avc1.4D";
		MultiCallback mc = new MultiCallback(f);
		// Scores a decoder against the format's codecs string: `avc1.4D` against `avc1` scores 1,
		// and against `hev1` scores 0.
		assertEquals(1, mc.getScore(new MediaCodecInfo("video/avc", "avc1")));
		assertEquals(0, mc.getScore(new MediaCodecInfo("video/avc", "hev1")));
		// A codecs string with a space scores -1 against the same decoder.
		f.codecs = "avc1 x";
		assertEquals(-1, mc.getScore(new MediaCodecInfo("video/avc", "avc1")));
		CeaDecoder cd = new CeaDecoder();
		CeaDecoder.CeaOutputBuffer cb = new CeaDecoder.CeaOutputBuffer();
		cb.subtitle = "s";
		// Releasing a CEA buffer clears its subtitle and queues it as available.
		new MultiCallback(cd).releaseOutputBuffer(cb);
		assertTrue(cb.subtitle == null && cd.availableOutputBuffers.peek() == cb);
	}

	@Test
	public void taskRunnableCases() {
		// One counter for each runnable kind; each must end at exactly 1.
		int[] n = new int[3];
		new TaskRunnable((DeferredUpdate) () -> n[0]++).run();
		DrmSessionManager m = new DrmSessionManager();
		DrmSessionManager.SessionReference ref = new DrmSessionManager.SessionReference(m, d -> n[1]++, null);
		// Running the same session reference twice calls its callback once, and leaves the manager
		// with no references.
		new TaskRunnable(ref).run();
		new TaskRunnable(ref).run();
		new TaskRunnable(new ProgressiveMediaPeriod(() -> n[2]++)).run();
		assertArrayEquals(new int[] {1, 1, 1}, n);
		assertTrue(m.sessionReferences.isEmpty());
	}

	final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void controlViewListeners() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// The three labels become settings rows 0 to 2.
		StyledPlayerControlView v = new StyledPlayerControlView(act, new String[] {"Speed", "Audio", "Done"});
		act.setContentView(v);
		ShadowLooper.idleMainLooper();
		// One-row adapters replace the real ones so that the adapter each row opens can be checked
		// by identity.
		v.playbackSpeedAdapter = new StyledPlayerControlView.SettingsAdapter(v, new String[1]);
		v.audioTrackSelectionAdapter = new StyledPlayerControlView.SettingsAdapter(v, new String[1]);
		// Rows 0 and 1 keep the window open and swap in the speed or audio adapter; row 2
		// dismisses the window.
		for (int row = 0; row < 3; row++) {
			v.displaySettingsWindow(v.settingsAdapter);
			v.settingsView.getChildAt(row).performClick();
			assertEquals(row < 2, v.settingsWindow.isShowing());
			assertSame(row == 0 ? v.playbackSpeedAdapter : v.audioTrackSelectionAdapter, row < 2 ? v.settingsView.getAdapter() : v.audioTrackSelectionAdapter);
		}
		DefaultTrackSelector tc = new DefaultTrackSelector();
		// An override on renderer 1 that the audio auto choice must clear.
		tc.getParameters().overrides.put(1, "o");
		StyledPlayerControlView.TrackSelectionAdapter audio = new StyledPlayerControlView.TrackSelectionAdapter(v);
		StyledPlayerControlView.TextTrackSelectionAdapter text = new StyledPlayerControlView.TextTrackSelectionAdapter(v);
		audio.rendererIndices.add(1);
		text.rendererIndices.add(2);
		v.displaySettingsWindow(v.settingsAdapter);
		// Without a track selector, choosing audio auto sets the row's subtext to `Auto` and
		// closes the window.
		new ActionClickListener(audio).onClick(null);
		assertTrue("Auto".equals(v.settingsAdapter.subTexts[1]) && !v.settingsWindow.isShowing());
		// With a selector, audio auto clears the override, and the text choice disables renderer
		// 2.
		v.trackSelector = tc;
		new ActionClickListener(audio).onClick(null);
		v.displaySettingsWindow(v.settingsAdapter);
		new ActionClickListener(text).onClick(null);
		assertTrue(tc.getParameters().overrides.isEmpty() && tc.getParameters().disabledRenderers.contains(2) && !v.settingsWindow.isShowing());
		View b = new View(act);
		// The full-screen click sets `fullScreen` and selects the clicked view, and the dispatcher
		// toggles it back.
		new ActionClickListener(v).onClick(b);
		assertTrue(v.fullScreen && b.isSelected());
		new OnClickDispatcher(v).onClick(b);
		assertFalse(v.fullScreen);
		View bar = new View(act), more = new View(act), show = new View(act), hide = new View(act);
		// The show button hides the bar, and the hide button hides the overflow view.
		new StyledPlayerControlViewLayoutManager(bar, more, show, hide);
		show.performClick();
		assertEquals(View.GONE, bar.getVisibility());
		hide.performClick();
		assertEquals(View.GONE, more.getVisibility());
		v.displaySettingsWindow(v.settingsAdapter);
		v.settingsWindow.setWidth(1);
		PlayerLayoutChangeListener l = new PlayerLayoutChangeListener(v);
		// Moving the view without changing its width (5 to 105 against 0 to 100) leaves the window
		// width at 1.
		l.onLayoutChange(v, 5, 0, 105, 50, 0, 0, 100, 50);
		assertEquals(1, v.settingsWindow.getWidth());
		// A width change resizes the window to the view width less a margin on each side.
		l.onLayoutChange(v, 0, 0, 90, 50, 0, 0, 100, 50);
		assertEquals(v.getWidth() - 2 * v.settingsWindowMargin, v.settingsWindow.getWidth());
		v.player = new VideoView(act);
		// A position of 65000 ms is shown as `01:05` once the runnable refreshes the view.
		v.player.seekTo(65000);
		new TaskRunnable(v).run();
		assertEquals("01:05", v.positionView.getText().toString());
	}

	@Test
	public void wavBlockSizeAndLeftovers() throws Exception {
		// The block size must be channels times bits over 8, so 2 × 16 / 8 = 4, and a header
		// giving 3 is rejected.
		assertEquals("Expected block size: 4; got: 3", assertThrows(ParserException.class,
				() -> new AudioSampleWriter(null, null, new WavHeader(2, 100, 3, 16), "audio/raw", 2)).getMessage());
		List<Object> out = new ArrayList<>();
		AudioSampleWriter w = new AudioSampleWriter(out::add, new TrackOutput() {
			public void setFormat(Format f) { out.add(f); }
			public void sampleData(byte[] d, int n) {}
			public void writeSampleMetadata(long t, int fl, int size, int off, Object c) { out.add(List.of(t, size, off)); }
		}, new WavHeader(2, 100, 4, 16), "audio/raw", 2);
		w.onSeek(44, 444);
		// Bytes 44 to 444 hold 400 bytes, or 100 blocks of 4; at 100 Hz that is one second.
		assertEquals(1000000, ((WavSeekMap) out.remove(0)).durationUs);
		// The bitrate is 100 Hz × 4 bytes × 8 bits = 3200.
		assertEquals(3200, ((Format) out.remove(0)).bitrate);
		ByteArrayInputStream in = new ByteArrayInputStream(new byte[12]);
		// Each read returns at most 6 of the 12 zero bytes, so blocks arrive split across reads.
		ExtractorInput input = (b, o, n) -> in.read(b, o, Math.min(n, 6));
		w.seekTo(500000);
		for (int i = 0; i < 3; i++) assertTrue(w.readSamples(input, 6));
		// The first read writes one 4-byte block and holds back 2 bytes (offset 2); the second
		// completes two blocks (8 bytes) at 510000, which is one block of 10000 µs later.
		assertEquals(List.of(List.of(500000L, 4, 2), List.of(510000L, 8, 0)), out);
	}

	String name(String mime, String codecs, int ch, String lang, int roles) {
		Format f = new Format();
		f.sampleMimeType = mime; f.codecs = codecs; f.channelCount = ch; f.language = lang; f.roleFlags = roles;
		// A channel count of 0 is built as a video track, so it has a resolution and a bitrate.
		if (ch == 0) { f.width = 1280; f.height = 720; f.bitrate = 2500000; }
		return new TrackLabelFormatter(ctx.getResources()).getTrackName(f);
	}

	@Test
	public void trackLabelsAndChannels() {
		// Role flag 2 gives `Alternate`, followed by the resolution and the bitrate in Mbps.
		assertEquals("Alternate, 1280 × 720, 2.50 Mbps", name("video/avc", null, 0, null, 2));
		assertEquals("English, Stereo", name("audio/ac3", null, 2, "en", 0));
		assertEquals("Mono", name(null, "mp4a.40.2", 1, null, 0));
		// Seven channels are labelled as 5.1 surround, and a count of -1 with language `und` gives
		// `Unknown`.
		assertEquals("5.1 surround sound", name("audio/ac3", null, 7, null, 0));
		assertEquals("Unknown", name("text/vtt", null, -1, "und", 0));
	}

	@Test
	public void spanComparatorTies() {
		// `a`, `c` and `d` tie on both positions and differ only in the later fields, so the
		// expected orders fix how each comparator breaks ties.
		SpanInfo a = new SpanInfo(1, 5, "a", "x"), b = new SpanInfo(2, 9, "b", "x"), c = new SpanInfo(1, 5, "a", "w"), d = new SpanInfo(1, 5, "b", "x");
		List<SpanInfo> l = new ArrayList<>(List.of(a, b, c, d));
		l.sort(TrackBitrateComparator.INSTANCE);
		assertEquals(List.of(b, c, a, d), l);
		l.sort(TrackIndexComparator.INSTANCE);
		assertEquals(List.of(b, d, a, c), l);
	}

	@Test
	public void utilities() {
		// Package segments shrink to their first letter, and primitive names stay as they are.
		assertEquals("j.l.String", ClassNameAbbreviator.abbreviateClassName(String.class));
		assertEquals("int", ClassNameAbbreviator.abbreviateClassName(int.class));
		ItemList list = new ItemList(List.of(new Item("a"), new Item("b")));
		// The clone is deep: editing the copy's item leaves the original's text unchanged.
		ItemList copy = (ItemList) list.clone();
		copy.get(0).text = "c";
		assertEquals("a\nb c\nb", list + " " + copy);
		assertNotNull(new CustomText(ctx, null).getTypeface());
		View from = new View(ctx), to = new View(ctx);
		from.layout(0, 0, 100, 10);
		to.layout(200, 0, 400, 10);
		ColorDrawable d = new ColorDrawable();
		d.setBounds(0, 5, 0, 8);
		new IndicatorBoundsAnimator().updateIndicatorForOffset(new TabLayout(ctx), from, to, 0.5f, d);
		// Halfway between the tab at 0 to 100 and the tab at 200 to 400 gives left 59 and right
		// 312, with top and bottom kept at 5 and 8.
		assertEquals("Rect(59, 5 - 312, 8)", d.getBounds().toString());
	}
}
