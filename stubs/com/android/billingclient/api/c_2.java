// Stand-in for the billing library's purchase query request: posts the purchases to the callback on the ui handler.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

import app.player.MultiCallback;
import app.purchase.PurchaseResult;

public class c_2 implements Callable<Void> {
    private final b_2 client;
    private final MultiCallback callback;

    public c_2(b_2 client, String skuType, MultiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Void call() {
        List<Purchase> purchases = client.queryPurchases();
        client.b().post(() -> callback.onPurchasesResponse(new PurchaseResult(0), purchases));
        return null;
    }
}
