// Stand-in for the SDK's listenable future: listeners run on the given executor.
package ads;

import java.util.concurrent.CompletableFuture;

public class AdFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, AdExecutor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
