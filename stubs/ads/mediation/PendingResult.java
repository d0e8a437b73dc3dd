// Stand-in for the SDK's listenable future: the result of a submitted task.
package ads.mediation;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PendingResult extends FutureTask<Object> {
    @SuppressWarnings("unchecked")
    public PendingResult(Callable<?> task) {
        super((Callable<Object>) task);
    }
}
