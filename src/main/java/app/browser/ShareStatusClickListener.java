/*
 * Shares one status file through the system chooser, exposing it as a FileProvider content URI
 * with a MIME type chosen from the status's format.
 */
package app.browser;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareStatusClickListener implements View.OnClickListener {
    public final StatusFragment.StatusAdapter adapter;
    public final int position;

    public ShareStatusClickListener(StatusFragment.StatusAdapter statusFragment, int position) {
        adapter = statusFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The file goes out as a content URI that the receiving app may read. The chooser lets the
        // user pick that app.
        StatusFragment.Status status = adapter.fragment.statuses.get(position);
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths set up
        // for that provider authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(view.getContext(),
                "com.ralledor.downloader.fileprovider", new File(status.path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(status.format.equals(".mp4") ? "video/*" : "image/*");
        adapter.fragment.getActivity().startActivity(Intent.createChooser(intent, "Send Status via:"));
    }
}
