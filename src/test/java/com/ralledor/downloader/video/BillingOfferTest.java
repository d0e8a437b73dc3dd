/*
 * Tests the subscription offer that the home browser's ad-block button opens. The offer dialog
 * arrives asynchronously, so offer() polls with VideoBrowserTest.await until a dialog exists. The
 * first test declines the offer, then subscribes without paying, then records a purchase and
 * expects the next click to turn on ad-free mode. The second test puts its own ActivityTask in
 * place of the fragment's initializer. It records a purchase there and expects no purchase to be
 * reported and no offer to be shown.
 */
package com.ralledor.downloader.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.widget.TextView;

import com.android.billingclient.api.b_2;
import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.browser.ActivityTask;
import app.browser.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class BillingOfferTest {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BrowserFragment bf = activity.homeFragment;

    @After
    public void unsubscribe() {
        // App's state is set through a static method, so resetting it after each test keeps an
        // ad-free result from carrying into the next test.
        App.setAdsEnabled(false);
    }

    AlertDialog offer() throws Exception {
        // Clearing first means getLatestAlertDialog can only see a dialog opened by this click.
        ShadowAlertDialog.reset();
        bf.btn_adBlock.performClick();
        VideoBrowserTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void subscriptionOffer() throws Exception {
        // Lets the work posted during setup run before the first click.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = offer();
        TextView before = dialog.findViewById(R.id.price_before);
        // The old price is drawn struck through.
        assertTrue((before.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = offer();
        dialog.findViewById(R.id.subscribe).performClick(); // the stand-in answers the flow unpaid
        assertFalse(dialog.isShowing());
        assertFalse(App.isAdFree());

        ((b_2) bf.initializer.billingClient).recordPurchaseForTest("token");
        // Once a purchase with "token" is recorded, another click must make the app ad-free and
        // keep that token on the initializer.
        bf.btn_adBlock.performClick();
        VideoBrowserTest.await(App::isAdFree);
        assertEquals("token", bf.initializer.purchaseToken);
    }

    @Test
    public void clientNotReadyReportsNoPurchase() throws Exception {
        ActivityTask task = new ActivityTask(bf, activity, "sample.123.all");
        ((b_2) task.billingClient).recordPurchaseForTest("token");
        bf.initializer = task;
        ShadowAlertDialog.reset();
        bf.btn_adBlock.performClick();
        // There is no condition to poll for, so the test waits a fixed time, idles, and then
        // checks that nothing was granted.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(App.isAdFree());
        assertNull(task.purchaseToken);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no details loaded: no offer
    }
}
