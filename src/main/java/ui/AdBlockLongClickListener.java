/*
 * On a long press, flips the ad blocker flag stored in the settings preferences and shows a toast
 * naming the new state.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralledor.downloader.R;

import app.browser.BrowserFragment;

/** A long press on the ad-block button switches the ad blocker preference and says so. */
public class AdBlockLongClickListener implements View.OnLongClickListener {
    public final BrowserFragment fragment;

    public AdBlockLongClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        SharedPreferences preferences = fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A missing key counts as on, so the first long press on a fresh install turns the blocker
        // off.
        boolean on = !preferences.getBoolean(fragment.getString(R.string.adBlockON), true);
        preferences.edit().putBoolean(fragment.getString(R.string.adBlockON), on).apply();
        Toast.makeText(fragment.getActivity(), on ? R.string.browser_ad_block_on : R.string.browser_ad_block_off,
                Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
