/*
 * Saves the vibrate switch: each flip writes the checked state under the fragment's vibrate key
 * string into the preferences given at construction.
 */
package app.browser;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.ralledor.downloader.R;

public final class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment owner;
    public final SharedPreferences preferences;

    public VibrateSwitchListener(SettingsFragment settings, SharedPreferences preferences) {
        this.owner = settings;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // commit() writes synchronously, so the value is stored when this returns.
        preferences.edit().putBoolean(owner.getString(R.string.vibrateON), isChecked).commit();
    }
}
