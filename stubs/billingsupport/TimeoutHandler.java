// Stand-in for the billing library's query timeout: reports SERVICE_TIMEOUT with no purchases.
package billingsupport;

import app.player.MultiCallback;
import app.purchase.PurchaseResult;
import billingutil.EmptyItemList;

public final class TimeoutHandler implements Runnable {
    private final MultiCallback callback;

    public TimeoutHandler(MultiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onPurchasesResponse(new PurchaseResult(-3), EmptyItemList.INSTANCE);
    }
}
