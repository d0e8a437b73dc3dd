/*
 * Takes a video link reported from a page and acts only if the browser currently shows a
 * facebook.com page. It records the link as an mp4 format, refreshes the browser UI, copies the
 * link into the main activity's input and shows the download panel.
 */
package social;

import app.browser.BrowserFragment;
import com.ralledor.downloader.activities.MainActivity;
import download.VideoFormat;

/** Runs on the ui thread when a Facebook page's "fb" bridge reports a video: adds it to the found videos and opens the download panel with its link. */
public class FacebookVideoRunnable implements Runnable {
    public final BrowserFragment.TabAdapter adapter;
    public final String url, videoId;

    public FacebookVideoRunnable(BrowserFragment.TabAdapter adapter, String url, String videoId, String height) {
        this.adapter = adapter;
        this.url = url;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        BrowserFragment fragment = adapter.fragment;
        // The bridge is open to every page; only the shown Facebook page's marks are taken.
        if (fragment.webView.getUrl() == null || !fragment.webView.getUrl().contains("facebook.com")) {
            return;
        }
        VideoFormat format = new VideoFormat();
        format.url = url;
        // The reported video id serves as the entry's name.
        format.name = videoId;
        format.type = "mp4";
        // The page recorded is the fragment's last loaded URL, not the URL just checked.
        format.page = fragment.lastLoadedUrl;
        fragment.listAdapter.add(format);
        BrowserFragment.refreshUi(fragment);
        ((MainActivity) fragment.getActivity()).linkInput.setText(url);
        // The step before this casts the fragment's activity to MainActivity, so the fragment must
        // be attached to one.
        fragment.downloadController.show();
    }
}
