/*
 * Wraps one billing response code in a final field.
 */
package app.purchase;

/** A billing answer: 0 = OK, 1 = USER_CANCELED, 5 = DEVELOPER_ERROR, -1 = SERVICE_DISCONNECTED, -3 = SERVICE_TIMEOUT. */
public class PurchaseResult {
    public final int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
