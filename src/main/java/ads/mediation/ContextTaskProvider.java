/*
 * Submits a context-based task to the shared executor and returns its pending result. The two
 * constructors take the same arguments in opposite order, and that order alone picks the task type
 * provide submits.
 */
package ads.mediation;

import android.content.Context;

public final class ContextTaskProvider implements SignalSource<ContextSignal> {
    public final Context context;
    public final SignalExecutor executor;
    public final int mode;

    /**
     * Context first selects mode 1, which submits a ContextCollectTask.
     */
    public ContextTaskProvider(Context context, SignalExecutor executor) {
        this.mode = 1;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final PendingResult provide() {
        switch (this.mode) {
            case 0:
                return this.executor.submit(new signals.ContextSignalTask(this));
            default:
                return this.executor.submit(new collectors.ContextCollectTask(this));
        }
    }

    /**
     * Executor first selects mode 0, which submits a ContextSignalTask.
     */
    public ContextTaskProvider(SignalExecutor executor, Context context) {
        this.mode = 0;
        this.executor = executor;
        this.context = context;
    }
}
