// Stand-in for the SDK's context signal: the context a signal was collected from.
package ads.mediation;

import android.content.Context;

public final class ContextSignal {
    public final Context context;

    public ContextSignal(Context context) {
        this.context = context;
    }
}
