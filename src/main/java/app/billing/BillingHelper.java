/*
 * Holds the subscription id, the billing client and the details fetched for that id. start
 * connects the client and then queries the details, so skuDetails stays null until start has run.
 * The activity argument is not kept.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

/** Holds the billing client and the subscription's details. */
public class BillingHelper {
    public final String skuId;
    /**
     * Declared as a_2 but created as b_2; start and SubscribeClickListener cast it back to b_2.
     */
    public a_2 billingClient = new b_2();
    public SkuDetails skuDetails;
    public String purchaseToken;

    public BillingHelper(Activity activity, String skuId) {
        this.skuId = skuId;
    }

    /** Connects the client and loads the subscription's details. */
    public void start() {
        b_2 client = (b_2) billingClient;
        client.startConnection();
        skuDetails = client.querySkuDetails(skuId);
    }
}
