// Stand-in for the SDK's future helpers: fails with TimeoutException and cancels the input when it is late.
package futures;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.AdFuture;

public final class FutureUtils {
    public static AdFuture withTimeout(AdFuture input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        AdFuture output = new AdFuture();
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            if (output.completeExceptionally(new TimeoutException())) {
                input.cancel(true);
            }
        }, time, unit);
        input.whenComplete((value, error) -> {
            timer.cancel(false);
            if (error == null) {
                output.complete(value);
            } else {
                output.completeExceptionally(error);
            }
        });
        return output;
    }
}
