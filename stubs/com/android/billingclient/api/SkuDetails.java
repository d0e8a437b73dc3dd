// Stand-in for the billing library's SkuDetails: the product id of a subscription.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }
}
