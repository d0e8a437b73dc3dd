/*
 * Closes the settings fragment's dialog when clicked, reading owner.dialog at click time rather
 * than at construction.
 */
package app.browser;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final SettingsFragment owner;

    public DismissClickListener(SettingsFragment settings) {
        this.owner = settings;

    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
