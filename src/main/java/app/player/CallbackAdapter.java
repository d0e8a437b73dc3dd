/*
 * Bridges several player, extractor and UI callback interfaces onto one object that holds a single
 * untyped target set by its constructor. There is no type code: each callback casts target to the
 * class it needs, so an adapter must only be registered for callbacks that match the object it was
 * built with, or the cast throws ClassCastException. Menu clicks come from the browser fragment's
 * toolbar, errors come from the video fetcher, and buffer releases and time conversion come from
 * subtitle decoding and FLAC seeking.
 */
package app.player;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import app.browser.BrowserFragment;
import app.download.VideoFetcher;
import app.model.VideoItem;
import app.rx.Consumer;

import java.util.HashMap;

public final class CallbackAdapter implements
        ExoPlayerImplInternal.PlaybackInfoListener, BinarySearchSeeker.TimestampConverter, ProgressiveMediaExtractor.Factory,
        com.google.android.exoplayer2.source.rtsp.RtpDataLoadable.EventListener,
        DecoderOutputBuffer.Owner,
        BottomNavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, Consumer {

    /**
     * Holds whichever object the constructor received; every callback below reads it back through
     * a cast.
     */
    public final Object target;

    public CallbackAdapter(MainActivity mainActivity) {
        target = mainActivity;
    }

    public CallbackAdapter(SimpleSubtitleDecoder decoder) {
        target = decoder;
    }

    public CallbackAdapter(ExoPlayerImpl player) {
        target = player;
    }

    public CallbackAdapter(ExtractorsFactory extractorsFactory) {
        target = extractorsFactory;
    }

    public CallbackAdapter(FlacStreamMetadata streamMetadata) {
        target = streamMetadata;
    }

    public CallbackAdapter(com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.InternalListener rtspClient) {
        target = rtspClient;
    }

    public CallbackAdapter(VideoFetcher videoFetcher) {
        target = videoFetcher;
    }

    public CallbackAdapter(BrowserFragment browserFragment) {
        target = browserFragment;
    }

    /** Bottom menu: opens a screen over the browser. Tab menu: bookmarks the current page. */
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // The adapter must have been built with a BrowserFragment, and its activity must be a
        // MainActivity for the screen branches below.
        BrowserFragment browserFragment = (BrowserFragment) target;
        MainActivity mainActivity = (MainActivity) browserFragment.getActivity();
        int id = item.getItemId();
        if (id == R.id.menu_add_bookmark) {
            String link = browserFragment.webView.getUrl();
            // A page with no usable address still returns true, so the click counts as handled
            // even though nothing is saved.
            if (link == null || link.isEmpty() || link.equals("about:blank")) {
                return true;
            }
            android.content.ContentValues values = new android.content.ContentValues();
            // The title comes from the tab that is selected in the tab switcher, not from the web
            // view.
            int selected = browserFragment.tabSwitcher.getSelectedTabIndex();
            values.put("title", String.valueOf(browserFragment.tabSwitcher.getTab(selected).title));
            values.put("link", link);
            // The icon is a favicon service URL built from the page host only, so every page on
            // one host shares an icon.
            values.put("icon", "https://www.google.com/s2/favicons?sz=64&domain_url=" + android.net.Uri.parse(link).getHost());
            // The time is stored as text with space-separated fields, from year down to
            // milliseconds, in the default locale.
            values.put("time", new java.text.SimpleDateFormat("yyyy MM dd HH mm ss SSS", java.util.Locale.getDefault())
                    .format(new java.util.Date()));
            browserFragment.bookmarks.db.insert("bookmarks", null, values);
            return true;
        }
        androidx.fragment.app.Fragment screen;
        String tag;
        if (id == R.id.menu_downloads) {
            screen = new app.downloads.DownloadsTabFragment();
            tag = "Downloads";
        } else if (id == R.id.menu_bookmarks) {
            screen = new app.browser.BookmarksFragment();
            tag = "Bookmarks";
        } else if (id == R.id.menu_history) {
            screen = new app.browser.HistoryFragment();
            tag = "History";
        } else if (id == R.id.menu_settings) {
            screen = new app.browser.SettingsFragment();
            tag = "Settings";
        } else {
            // Item ids outside the four screens return false, so the event stays unhandled and
            // other listeners can take it.
            return false;
        }
        // All three view groups are hidden before the overlay fragment is shown, so none of them
        // draws beneath it.
        mainActivity.hideBrowserViews();
        mainActivity.hideDownloadViews();
        mainActivity.hideHomeViews();
        // A fragment with this tag is added only once, so repeated taps don't stack copies; the
        // instance created above is then discarded.
        if (mainActivity.fragmentManager.findFragmentByTag(tag) == null) {
            // The transaction only adds the fragment and is never put on the back stack.
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(mainActivity.fragmentManager);
            transaction.add(R.id.main_content, screen, tag);
            transaction.commit();
        }
        return true;
    }

    @Override
    public void accept(Object obj) {
        // The adapter must have been built with a VideoFetcher, and obj must be a Throwable.
        VideoFetcher videoFetcher = (VideoFetcher) target;
        Throwable error = (Throwable) obj;
        HashMap<String, VideoItem> cache = VideoFetcher.cache;
        error.printStackTrace();
        // The listener is told of the failure before the toast, so its own error handling runs
        // first.
        videoFetcher.listener.onError();
        Toast.makeText(videoFetcher.context, "Please go to video page first! Or Use quick download", Toast.LENGTH_LONG).show();
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        // The adapter must have been built with a SimpleSubtitleDecoder.
        SimpleDecoder decoder = (SimpleSubtitleDecoder) target;
        SubtitleOutputBuffer subtitleBuffer = (SubtitleOutputBuffer) outputBuffer;

        // The decode loop reads the same array and count under this lock, so pushing and
        // incrementing here must be atomic with respect to it.
        synchronized (decoder.lock) {
            // The buffer is cleared before it becomes available again, so the decoder never reuses
            // stale subtitle data.
            subtitleBuffer.clear();
            // The buffer goes back on a stack: it is stored at the current count, then the count
            // grows by one.
            decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = subtitleBuffer;
            // Waking the decode loop here lets a decoder that was waiting for a free output buffer
            // carry on.
            decoder.maybeNotifyDecodeLoop();
        }
    }
    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Seeking compares sample numbers rather than times. For example, at a 44100 Hz stream
        // rate, 1,000,000 µs maps to sample 44100.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }


}
