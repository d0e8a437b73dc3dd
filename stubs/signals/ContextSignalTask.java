// Stand-in for the SDK's context signal task: yields a signal of the provider's context.
package signals;

import java.util.concurrent.Callable;

import ads.mediation.ContextSignal;
import ads.mediation.ContextTaskProvider;

public final class ContextSignalTask implements Callable<ContextSignal> {
    private final ContextTaskProvider provider;

    public ContextSignalTask(ContextTaskProvider provider) {
        this.provider = provider;
    }

    @Override
    public ContextSignal call() {
        return new ContextSignal(provider.context);
    }
}
