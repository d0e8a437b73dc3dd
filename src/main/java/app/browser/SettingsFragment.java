/*
 * Runs the settings screen. onCreateView builds the view once, loads three boolean preferences
 * into switches and gives each switch a listener that writes changes back, then sends every other
 * tap to onClick. Rating and more-apps open this package's store page, share sends a text, privacy
 * opens a link, and add-app shows a request dialog whose buttons act through the dialog field.
 */
package app.browser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

public class SettingsFragment extends base.BaseFragment implements MainActivity.MainActivityCallbacks, View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the latest add-app dialog; DismissClickListener and SendRequestClickListener dismiss
     * whatever is stored here at click time.
     */
    public Dialog dialog;
    /**
     * Cached root view; once it is set, later onCreateView calls return it unchanged and skip all
     * wiring.
     */
    public View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.settings, container, false);
            // Registers this fragment as the main activity's callbacks object, matching the
            // MainActivityCallbacks interface it implements.
            getMainActivity().callbacks = this;
            SharedPreferences preferences = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            ImageView btnBack = ((ImageView) rootView.findViewById(R.id.btn_settings_back));
            Switch vibrateSwitch = rootView.findViewById(R.id.vibrateSwitch);
            Switch soundSwitch = rootView.findViewById(R.id.soundSwitch);
            Switch adBlockSwitch = rootView.findViewById(R.id.adBlockerSwitch);
            TextView changeDetector = ((TextView) rootView.findViewById(R.id.rateApp));
            TextView rate = ((TextView) rootView.findViewById(R.id.shareApp));
            TextView sitemore = ((TextView) rootView.findViewById(R.id.moreApp));
            TextView privacyPolicyClickListener = ((TextView) rootView.findViewById(R.id.privacyPolicy));
            View addapp = rootView.findViewById(R.id.addapp);
            btnBack.setOnClickListener(this);
            // Each switch defaults to on when its key was never stored; setChecked runs before the
            // listener is attached, so the initial state is not written back.
            vibrateSwitch.setChecked(preferences.getBoolean(getString(R.string.vibrateON), true));
            vibrateSwitch.setOnCheckedChangeListener(new VibrateSwitchListener(this, preferences));
            soundSwitch.setChecked(preferences.getBoolean(getString(R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, preferences));
            adBlockSwitch.setChecked(preferences.getBoolean(getString(R.string.adBlockON), true));
            adBlockSwitch.setOnCheckedChangeListener(new AdBlockSwitchListener(this, preferences));
            // The text views and the add-app view share this fragment as click listener, and
            // onClick tells them apart by view id.
            changeDetector.setOnClickListener(this);
            rate.setOnClickListener(this);
            sitemore.setOnClickListener(this);
            privacyPolicyClickListener.setOnClickListener(this);
            addapp.setOnClickListener(this);
        }
        return rootView;
    }
    @Override
    public void onBackPressed() {
        androidx.fragment.app.FragmentManager manager = getParentFragmentManager();
        // Builds a transaction that removes only this fragment from the parent manager and commits
        // it without adding it to the back stack.
        androidx.fragment.app.BackStackRecord trans = new androidx.fragment.app.BackStackRecord(manager);
        trans.remove(this);
        trans.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_settings_back:
                getActivity().onBackPressed();
                break;
            case R.id.rateApp:
            case R.id.moreApp:
                // The rate and more-apps rows both open this app's store page, first through the
                // market: scheme and, if no activity handles it, through the https page.
                try {
                    final Intent rateIntent = buildMarketIntent("market://details");
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException ignored) {
                    final Intent rateIntent = buildMarketIntent("https://play.google.com/store/apps/details");

                    startActivity(rateIntent);
                }
                break;
            case R.id.privacyPolicy:
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policy_link)));
                startActivity(intent);
                break;
            case R.id.shareApp:
                final String text = getString(R.string.share_msg);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the localized message, a newline, then the app's store URL.
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\nhttps://play.google.com/store/apps/details?id=com.ralledor.downloader");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.addapp:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View alert_layout = LayoutInflater.from(getContext()).inflate(R.layout.add_speeddial_dialog, null, false);
                EditText linkName = alert_layout.findViewById(R.id.alert_Link);
                EditText etAlertName = alert_layout.findViewById(R.id.alert_Title);
                Button btOk = alert_layout.findViewById(R.id.alert_ok);
                Button btCancel = alert_layout.findViewById(R.id.alert_cancel);
                btCancel.setOnClickListener(new DismissClickListener(this));
                btOk.setOnClickListener(new SendRequestClickListener(this, etAlertName, linkName));
                builder.setView(alert_layout);
                // Back presses and outside touches don't close the dialog; only its two buttons
                // do.
                builder.setCancelable(false);
                dialog = builder.create();
                dialog.show();
                break;
        }
    }

    public final Intent buildMarketIntent(String baseUrl) {
        final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse(String.format("%s?id=%s", baseUrl, getActivity().getPackageName())));

        // Opens the store in a separate task and keeps that activity off the history stack once
        // the user leaves it.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return rateIntent;
    }

}
