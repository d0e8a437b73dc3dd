// Stand-in for the player library's progressive period: update() asks to keep loading.
package app.source;

import java.util.Collections;
import java.util.Map;

public class ProgressivePeriod {
    public static final Map<String, String> DEFAULT_HEADERS = Collections.singletonMap("Icy-MetaData", "1");

    public final Runnable continueLoadingRequest;
    public boolean released;

    public ProgressivePeriod(Runnable continueLoadingRequest) {
        this.continueLoadingRequest = continueLoadingRequest;
    }

    public void update() {
        if (!released) {
            continueLoadingRequest.run();
        }
    }
}
