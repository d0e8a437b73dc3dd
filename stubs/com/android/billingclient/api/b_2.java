// Stand-in for the billing library's client: connects, reports the requested subscription, answers every query and flow unpaid (a purchase only once a test recorded one).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import app.purchase.PurchaseResult;

public class b_2 extends a_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> purchases = new ArrayList<>();
    private boolean ready;

    /**
     * Ready at once with no listener, unlike the billing library, which connects asynchronously
     * and reports to a BillingClientStateListener.
     */
    public void startConnection() {
        ready = true;
    }

    /** isReady */
    public boolean a() {
        return ready;
    }

    /** The ui handler results are posted to. */
    public Handler b() {
        return handler;
    }

    /** The result when a request could not start: SERVICE_DISCONNECTED. */
    public PurchaseResult d() {
        return new PurchaseResult(-1);
    }

    /** Runs the request in the background; runs onTimeout on the handler when it is not done in time. */
    public Future<?> e(Callable<?> request, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = EXECUTOR.submit(request);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public SkuDetails querySkuDetails(String sku) {
        return new SkuDetails(sku);
    }

    /** The purchases: none, unless a test recorded one. */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /** The purchase flow: always answered USER_CANCELED. */
    public PurchaseResult launchBillingFlow(Activity activity, SkuDetails details) {
        return new PurchaseResult(1);
    }

    /** For tests only: records a purchase, which later queries report. */
    public void recordPurchaseForTest(String token) {
        purchases.add(new Purchase(token));
    }
}
