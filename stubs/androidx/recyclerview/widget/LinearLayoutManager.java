// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: tells RecyclerView to lay its items out as a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
