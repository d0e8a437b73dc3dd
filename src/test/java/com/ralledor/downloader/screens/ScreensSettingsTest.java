package com.ralledor.downloader.screens;

import static com.ralledor.downloader.screens.ScreensTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.browser.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensSettingsTest {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    SettingsFragment open() {
        idle();
        a.bottomToolbar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        idle();
        return (SettingsFragment) a.fragmentManager.I("Settings");
    }

    void click(SettingsFragment f, int id) {
        f.rootView.findViewById(id).performClick();
    }

    @Test
    public void switchesDefaultOnAndStoreChanges() {
        SettingsFragment f = open();
        int[] ids = {R.id.vibrateSwitch, R.id.soundSwitch, R.id.adBlockerSwitch};
        int[] keys = {R.string.vibrateON, R.string.soundON, R.string.adBlockON};
        SharedPreferences prefs = a.getSharedPreferences("settings", 0);
        for (int i = 0; i < 3; i++) {
            Switch s = f.rootView.findViewById(ids[i]);
            assertTrue(s.isChecked());
            assertFalse(prefs.contains(a.getString(keys[i])));
            s.setChecked(false);
            assertFalse(prefs.getBoolean(a.getString(keys[i]), true));
        }
        click(f, R.id.btn_settings_back);
        idle();
        assertNull(a.fragmentManager.I("Settings"));
        f = open();
        assertFalse(((Switch) f.rootView.findViewById(R.id.adBlockerSwitch)).isChecked());
    }

    @Test
    public void linksOpenStoreWithWebFallbackPolicyAndShare() {
        SettingsFragment f = open();
        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        click(f, R.id.rateApp);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(web, rate.getDataString());
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        shadowOf(a.getApplication()).checkActivities(false);
        click(f, R.id.moreApp);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        click(f, R.id.privacyPolicy);
        assertEquals(a.getString(R.string.privacy_policy_link), shadowOf(a).getNextStartedActivity().getDataString());
        click(f, R.id.shareApp);
        assertEquals(a.getString(R.string.share_msg) + "\n" + web,
                shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void siteRequestNeedsBothFieldsAndSendsMail() {
        SettingsFragment f = open();
        click(f, R.id.addapp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.alert_Title);
        EditText url = dialog.findViewById(R.id.alert_Link);
        name.setText("Clips");
        dialog.findViewById(R.id.alert_ok).performClick();
        assertEquals("Enter valid url!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        url.setText("clips.test");
        dialog.findViewById(R.id.alert_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Site name: Clips Site url: clips.test", mail.getStringExtra(Intent.EXTRA_TEXT));

        click(f, R.id.addapp);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
