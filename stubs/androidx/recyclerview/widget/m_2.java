// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: leaves room for and draws the divider after each item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class m_2 {
    /** The divider. */
    public Drawable a;
    private final int orientation;

    /** orientation: 0 = horizontal (divider on the right), 1 = vertical (divider below). */
    public m_2(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        a = attrs.getDrawable(0);
        attrs.recycle();
        this.orientation = orientation;
    }

    void offsets(Rect out) {
        if (a == null) {
            return;
        }
        if (orientation == 1) {
            out.bottom += a.getIntrinsicHeight();
        } else {
            out.right += a.getIntrinsicWidth();
        }
    }

    void draw(Canvas canvas, RecyclerView parent) {
        if (a == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                int top = child.getBottom() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
                a.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + a.getIntrinsicHeight());
            } else {
                int left = child.getRight() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).rightMargin;
                a.setBounds(left, child.getTop(), left + a.getIntrinsicWidth(), child.getBottom());
            }
            a.draw(canvas);
        }
    }
}
