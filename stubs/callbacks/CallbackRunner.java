// Stand-in for the SDK's future callback runner: reports the finished future's outcome.
package callbacks;

import java.util.concurrent.ExecutionException;

import ads.AdFuture;
import ads.LoadCallback;

public final class CallbackRunner implements Runnable {
    private final AdFuture future;
    private final LoadCallback callback;

    public CallbackRunner(AdFuture future, LoadCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
