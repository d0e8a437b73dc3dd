// Stand-in for the player library's progressive period: update() asks to keep loading.
package com.google.android.exoplayer2.source;

import java.util.Collections;
import java.util.Map;

public class ProgressiveMediaPeriod {
    public static final Map<String, String> DEFAULT_HEADERS = Collections.singletonMap("Icy-MetaData", "1");

    public final Runnable continueLoadingRequest;
    public boolean released;

    public ProgressiveMediaPeriod(Runnable continueLoadingRequest) {
        this.continueLoadingRequest = continueLoadingRequest;
    }

    public void update() {
        if (!released) {
            continueLoadingRequest.run();
        }
    }
}
