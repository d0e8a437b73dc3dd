// Stand-in for the billing library's fixed results: the answers for a client not ready and a blank product type.
package billingsupport;

import app.purchase.PurchaseResult;

public final class ResponseResults {
    /** SERVICE_DISCONNECTED */
    public static final PurchaseResult NOT_READY = new PurchaseResult(-1);
    /** DEVELOPER_ERROR */
    public static final PurchaseResult INVALID_SKU_TYPE = new PurchaseResult(5);
}
