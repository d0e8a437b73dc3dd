/*
 * Opens the status viewer activity for one status in the fragment's list, passing that status's
 * format and file path as the "format" and "path" extras.
 */
package app.browser;

import android.content.Intent;
import android.view.View;

import com.ralledor.downloader.activities.whatsapp.WhatsappStatusActivity;

public class OpenStatusClickListener implements View.OnClickListener {

    public final StatusFragment.StatusAdapter adapter;
    /**
     * Index into adapter.fragment.statuses, fixed at construction and looked up again on each
     * click.
     */
    public final int position;

    public OpenStatusClickListener(StatusFragment.StatusAdapter statusFragment, int position) {

        adapter = statusFragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), WhatsappStatusActivity.class);
        intent.putExtra("format", adapter.fragment.statuses.get(position).format);
        intent.putExtra("path", adapter.fragment.statuses.get(position).path);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
