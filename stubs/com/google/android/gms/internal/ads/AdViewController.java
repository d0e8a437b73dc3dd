// Stand-in for the ad view controller: holds the current ad view and records each key's outcome.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AdViewController {
    public final AtomicReference<Object> adView = new AtomicReference<>();
    public final Map<String, Boolean> outcomes = new HashMap<>();

    public void recordOutcome(String key, boolean success) {
        outcomes.put(key, success);
    }
}
