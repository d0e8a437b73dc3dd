// Stand-in for the SDK's HTTP request: delivery state, markers and the error callback.
package ads;

import java.util.ArrayList;
import java.util.List;

public abstract class HttpRequest {
    public final Object lock = new Object();
    public ErrorCallback errorCallback;
    public final List<String> markers = new ArrayList<>();
    public boolean delivered, finished;

    public void markDelivered() {
        delivered = true;
    }

    public abstract void deliverResult(Object result);

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String marker) {
        markers.add(marker);
        finished = true;
    }
}
