// Stand-in for androidx.appcompat.widget.PopupMenu: the platform PopupMenu; a() = menu inflater, b = menu, e = listener, b() = show.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class s0_2 {
    private final PopupMenu popup;
    public final Menu b;
    public a_2 e;

    public s0_2(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
    }

    public MenuInflater a() {
        return popup.getMenuInflater();
    }

    public void b() {
        popup.setOnMenuItemClickListener(item -> e.onMenuItemClick(item));
        popup.show();
    }

    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
