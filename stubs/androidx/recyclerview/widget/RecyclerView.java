// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup with one child per adapter item (no recycling), laid out as a vertical list or a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final List<DividerItemDecoration> decorations = new ArrayList<>();
    private final Rect offsets = new Rect();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        // Creates and binds every item at once, unlike AndroidX, which binds items only during a
        // later layout pass.
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * With no layout manager this stub still lays items out in one column, while AndroidX skips
     * layout and shows nothing.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** Only a hint for the real view's layout passes; every child is always measured here. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Adds an item decoration. */
    public void addItemDecoration(DividerItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Always view type 0, since this stub has no getItemViewType, which AndroidX asks for
            // here.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    private void itemOffsets() {
        offsets.setEmpty();
        for (DividerItemDecoration decoration : decorations) {
            decoration.offsets(offsets);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        int spans = spans();
        int cell = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int used = offsets.left + offsets.right + lp.leftMargin + lp.rightMargin;
            int childWidth = spans > 1
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, cell - used), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), used, lp.width);
            child.measure(childWidth, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + offsets.top + offsets.bottom);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    /**
     * Places every child, even off-screen, and never scrolls, unlike AndroidX, which lays out only
     * the visible items.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets();
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (i % spans) * cell + offsets.left + lp.leftMargin;
            int childTop = top + offsets.top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    + offsets.top + offsets.bottom);
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DividerItemDecoration decoration : decorations) {
            decoration.draw(canvas, this);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** The adapter: creates, binds and counts the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** The views showing this adapter. */
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /** The item at position was removed. */
        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : mObservable.views) {
                view.removeViewAt(position);
            }
        }
    }

    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                // Discards every view and creates new holders, unlike AndroidX, which rebinds its
                // existing holders.
                view.rebuild();
            }
        }
    }

    /** The view holder; its adapter position is -1 once its view is gone. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            ViewParent parent = itemView.getParent();
            return parent instanceof RecyclerView ? ((RecyclerView) parent).indexOfChild(itemView) : -1;
        }
    }
}
