// Stand-in for the SDK's listening executor service: runs submitted tasks on an executor.
package ads.mediation;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class SignalExecutor {
    private final Executor executor;

    public SignalExecutor(Executor executor) {
        this.executor = executor;
    }

    public PendingResult submit(Callable<?> task) {
        PendingResult result = new PendingResult(task);
        executor.execute(result);
        return result;
    }
}
