package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        // The stored path is parsed as a URI as it is. The chooser lets the user pick the app that
        // receives it.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(adapter.fragment.statuses.get(position).path));
        intent.setType("file/*");
        adapter.fragment.g().startActivity(Intent.createChooser(intent, "Send Status via:"));
    }
}
