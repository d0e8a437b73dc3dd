/*
 * Handles the confirm button of the site-request dialog. With both fields filled it closes the
 * dialog and opens a mail chooser filled in with the site name and URL; otherwise it shows a toast
 * and leaves the dialog open.
 */
package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class SendRequestClickListener implements View.OnClickListener {

    public final SettingsFragment owner;
    public final EditText nameInput;
    public final EditText urlInput;

    public SendRequestClickListener(SettingsFragment settings, EditText etAlertName, EditText linkName) {
        this.owner = settings;
        this.nameInput = etAlertName;
        this.urlInput = linkName;
    }

    @Override
    public final void onClick(final View view) {
        // Only a truly empty string fails; a field holding just spaces passes.
        if (nameInput.getText().toString().isEmpty() || urlInput.getText().toString().isEmpty()) {
            Toast.makeText(owner.getContext(), "Enter valid url!", Toast.LENGTH_SHORT).show();

        } else {
            owner.dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            // A mailto: URI with ACTION_SENDTO limits the chooser to apps that handle email.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"site.requests@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Add More Site Request.");
            intent.putExtra(Intent.EXTRA_TEXT, "Site name: " + nameInput.getText().toString() + " Site url: " + urlInput.getText().toString());
            owner.getMainActivity().startActivity(Intent.createChooser(intent, "Send mail..."));
        }
    }
}
