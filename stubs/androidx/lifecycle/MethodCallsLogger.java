// Stand-in for androidx.lifecycle.MethodCallsLogger: observer methods one dispatch already called.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Map public; no approveCall, unlike AndroidX.
 */
public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
