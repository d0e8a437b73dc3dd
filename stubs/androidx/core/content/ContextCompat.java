// Stand-in for androidx.core.content.ContextCompat: reads colours through the platform Context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }
}
