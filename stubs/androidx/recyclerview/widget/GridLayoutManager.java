// Stand-in for androidx.recyclerview.widget.GridLayoutManager: tells RecyclerView to lay its items out in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Accepts spanCount below 1; AndroidX throws.
        this.spanCount = spanCount;
    }
}
