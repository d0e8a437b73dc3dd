// Stand-in for the SDK's renderer loader: renderer, timer, executor and the outcome calls.
package ads;

import java.util.concurrent.ScheduledExecutorService;

public abstract class RendererLoader {
    public final AdRenderer renderer;
    public final ScheduledExecutorService scheduler;
    public final AdExecutor executor;

    public RendererLoader(AdRenderer renderer, ScheduledExecutorService scheduler, AdExecutor executor) {
        this.renderer = renderer;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public abstract void onRendered(Object ad);

    public abstract void onRenderFailed(Throwable error);
}
