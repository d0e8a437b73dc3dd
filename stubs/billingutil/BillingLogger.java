// Stand-in for the billing library's logger: writes warnings to the Android log.
package billingutil;

import android.util.Log;

public final class BillingLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
