// Stand-in for the SDK's context collect task: collects a signal of the provider's context.
package collectors;

import java.util.concurrent.Callable;

import ads.mediation.ContextSignal;
import ads.mediation.ContextTaskProvider;

public final class ContextCollectTask implements Callable<ContextSignal> {
    private final ContextTaskProvider provider;

    public ContextCollectTask(ContextTaskProvider provider) {
        this.provider = provider;
    }

    @Override
    public ContextSignal call() {
        return new ContextSignal(provider.context);
    }
}
