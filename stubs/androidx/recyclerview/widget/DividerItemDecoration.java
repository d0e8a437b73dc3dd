// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: leaves room for and draws the divider after each item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Not an ItemDecoration here, and mDivider is public, while AndroidX keeps it private.
 */
public class DividerItemDecoration {
    /** The divider. */
    public Drawable mDivider;
    private final int orientation;

    /** orientation: 0 = horizontal (divider on the right), 1 = vertical (divider below). */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attrs.getDrawable(0);
        attrs.recycle();
        this.orientation = orientation;
    }

    void offsets(Rect out) {
        if (mDivider == null) {
            return;
        }
        if (orientation == 1) {
            out.bottom += mDivider.getIntrinsicHeight();
        } else {
            out.right += mDivider.getIntrinsicWidth();
        }
    }

    void draw(Canvas canvas, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                int top = child.getBottom() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + ((RecyclerView.MarginLayoutParams) child.getLayoutParams()).rightMargin;
                // Spans only the child's height, unlike AndroidX, which stretches a horizontal
                // divider over the parent's padded height.
                mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
            }
            mDivider.draw(canvas);
        }
    }
}
