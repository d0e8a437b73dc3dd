/*
 * Drives MainActivity's download panel. showLoading() shows the spinner while a link is processed.
 * onFinish() ends it, and onError() or reset() hides the whole panel. show() preselects HLS or MP4
 * from the typed link. The quick-download button turns that link into a DownloadItem and hands it
 * to DownloadQueue.
 */
package download;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import entities.DownloadItem;

/** The download panel of MainActivity: link input, format choice, quick download, found videos. */
public class DownloadController {
    /**
     * State flags: processing while loading is shown, expanded once the format choice is
     * available, and showing while the panel is visible. reset() clears all three.
     */
    public boolean processing, expanded, showing;
    public final MainActivity activity;
    public final View panel, loading;
    public final EditText linkInput;
    public final RadioButton hlsFormat;

    public DownloadController(MainActivity activity, View panel) {
        this.activity = activity;
        this.panel = panel;
        loading = panel.findViewById(R.id.downloadsPanelLoading);
        linkInput = panel.findViewById(R.id.linkInput);
        hlsFormat = panel.findViewById(R.id.downloadsFormatHls);
        // Wired once here, so a quick download is possible whenever the panel is visible.
        panel.findViewById(R.id.downloadsQuickDownload).setOnClickListener(v -> quickDownload());
    }

    public void reset() {
        panel.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        processing = expanded = showing = false;
    }

    public void show() {
        String link = linkInput.getText().toString();
        // Any ".m3u8" in the link, in any letter case, selects HLS; everything else selects MP4.
        // Each call overrides the user's previous choice.
        if (link.toLowerCase().contains(".m3u8")) hlsFormat.setChecked(true);
        else ((RadioButton) panel.findViewById(R.id.downloadsFormatMp4)).setChecked(true);
        panel.setVisibility(View.VISIBLE);
        showing = expanded = true;
    }

    /**
     * Leaves expanded untouched; onFinish() sets it once loading ends.
     */
    public void showLoading() {
        panel.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        showing = processing = true;
    }

    public void onFinish() {
        loading.setVisibility(View.GONE);
        processing = false;
        expanded = true;
    }

    public void onError() {
        reset();
    }

    /** Queues the typed or found link with the chosen format. */
    void quickDownload() {
        String link = linkInput.getText().toString().trim();
        // A blank link queues nothing and leaves the panel open.
        if (link.isEmpty()) return;
        // The title is the last path segment without its final extension. For example,
        // "clip.final.mp4" becomes "clip.final". A url with no path gives null, and ".mp4" gives
        // an empty string. DownloadItem replaces both with "video".
        String title = Uri.parse(link).getLastPathSegment();
        if (title != null) title = title.replaceFirst("\\.[^.]*$", "");
        // The checked format decides the type: "m3u8" becomes a single .ts stream file, otherwise
        // "mp4". No page url is recorded.
        DownloadQueue.add(activity, new DownloadItem(title, link, hlsFormat.isChecked() ? "m3u8" : "mp4", null));
        reset();
    }
}
