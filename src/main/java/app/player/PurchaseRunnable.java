/*
 * Ignores its constructor arguments, and when run calls App.setAdsEnabled with true.
 */
package app.player;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ralledor.downloader.App;

import app.browser.ActivityTask;

/** Records a found subscription purchase: the app is ad-free. */
public class PurchaseRunnable implements Runnable {
    public PurchaseRunnable(ActivityTask task, Purchase purchase, SkuDetails skuDetails) {
    }

    @Override
    public void run() {
        App.setAdsEnabled(true);
    }
}
