// Small working replacement for AndroidX RecyclerView: one item view per adapter item, laid out in a row or column and scrolled by a drag along it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    /** Item-touch listeners: asked in onInterceptTouchEvent, fed in onTouchEvent. */
    public final List<RecyclerView.o> q = new ArrayList<>();
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.o interceptingListener;
    /** Where the list ends along its orientation, padding included; set by onLayout. */
    private int contentEnd;
    /** The touch position along the orientation where the drag was last followed. */
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        requestLayout();
    }

    /** Every item view is measured anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Sets the adapter and creates, binds and adds one item view per item. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observer = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observer = this;
        }
        rebuild();
    }

    /** The child view under the point (in this view's coordinates), or null. */
    public View C(float x, float y) {
        float cx = x + getScrollX();
        float cy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (cx >= child.getLeft() + tx && cx <= child.getRight() + tx
                    && cy >= child.getTop() + ty && cy <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /** The holder of an item view, or null. */
    public static z L(View child) {
        if (child == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof Params ? ((Params) lp).holder : null;
    }

    /**
     * Creates and keeps a view for every item at once, so child i is item i after a rebuild;
     * AndroidX RecyclerView builds only the views its layout manager needs and recycles them.
     */
    void rebuild() {
        for (int i = 0; i < getChildCount(); i++) {
            z old = L(getChildAt(i));
            if (old != null) {
                old.position = -1;
            }
        }
        removeAllViews();
        scrollTo(0, 0);
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int pos = 0; pos < count; pos++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(pos));
            holder.position = pos;
            adapter.onBindViewHolder(holder, pos);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            Params params = (Params) (lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp));
            params.holder = holder;
            addView(holder.itemView, params);
        }
    }

    /**
     * With no layout manager the items are laid out in a column, where AndroidX RecyclerView skips
     * layout and shows none.
     */
    private boolean isHorizontal() {
        return layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = isHorizontal();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unboundedW = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED);
        int unboundedH = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED);
        int main = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Params lp = (Params) child.getLayoutParams();
            int marginsH = lp.leftMargin + lp.rightMargin;
            int marginsV = lp.topMargin + lp.bottomMargin;
            int childW = getChildMeasureSpec(horizontal ? unboundedW : widthMeasureSpec, padH + marginsH, lp.width);
            int childH = getChildMeasureSpec(horizontal ? heightMeasureSpec : unboundedH, padV + marginsV, lp.height);
            child.measure(childW, childH);
            int w = child.getMeasuredWidth() + marginsH;
            int h = child.getMeasuredHeight() + marginsV;
            main += horizontal ? w : h;
            cross = Math.max(cross, horizontal ? h : w);
        }
        int width = (horizontal ? main : cross) + padH;
        int height = (horizontal ? cross : main) + padV;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = isHorizontal();
        boolean reverse = layoutManager != null && layoutManager.reverseLayout;
        int count = getChildCount();
        int offset = horizontal ? getPaddingLeft() : getPaddingTop();
        for (int n = 0; n < count; n++) {
            View child = getChildAt(reverse ? count - 1 - n : n);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Params lp = (Params) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (horizontal) {
                int left = offset + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset = left + w + lp.rightMargin;
            } else {
                int left = getPaddingLeft() + lp.leftMargin;
                int top = offset + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset = top + h + lp.bottomMargin;
            }
        }
        contentEnd = offset + (horizontal ? getPaddingRight() : getPaddingBottom());
    }

    /**
     * Follows a drag along the orientation: once it passes the touch slop, the list scrolls with it,
     * kept within its content. Returns whether the list is being dragged.
     */
    private boolean drag(MotionEvent e) {
        boolean horizontal = isHorizontal();
        float touch = horizontal ? e.getX() : e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastTouch = touch;
                return false;
            case MotionEvent.ACTION_MOVE:
                float delta = lastTouch - touch;
                if (!dragging && Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    int range = Math.max(0, contentEnd - (horizontal ? getWidth() : getHeight()));
                    int target = Math.max(0, Math.min(range, (horizontal ? getScrollX() : getScrollY()) + Math.round(delta)));
                    // Scroll lives in the View's own scrollX and scrollY here; AndroidX
                    // RecyclerView ignores scrollTo and moves its children instead, leaving
                    // getScrollX at 0.
                    scrollTo(horizontal ? target : 0, horizontal ? 0 : target);
                    lastTouch = touch;
                }
                return dragging;
            // Release only ends the drag and no fling follows, unlike AndroidX RecyclerView, which
            // flings after a fast ACTION_UP.
            default:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
        }
    }

    private boolean findInterceptingListener(MotionEvent e) {
        for (RecyclerView.o listener : new ArrayList<>(q)) {
            if (listener.a(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                interceptingListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        interceptingListener = null;
        return findInterceptingListener(e) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (interceptingListener != null) {
            interceptingListener.b(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
        } else if (action == MotionEvent.ACTION_DOWN || !findInterceptingListener(e)) {
            drag(e);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (RecyclerView.o listener : new ArrayList<>(q)) {
            listener.c(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new Params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new Params(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof Params) {
            return p;
        }
        return p instanceof MarginLayoutParams ? new Params((MarginLayoutParams) p) : new Params(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof Params;
    }

    /** Item view layout params; they carry the view's holder. */
    private static class Params extends MarginLayoutParams {
        z holder;

        Params(int width, int height) {
            super(width, height);
        }

        Params(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        Params(MarginLayoutParams source) {
            super(source);
        }

        Params(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Adapter: creates and binds one holder per item. */
    public abstract static class Adapter {
        RecyclerView observer;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /** Recreates and rebinds every item view. */
        public final void notifyDataSetChanged() {
            // Rebuilds at once and, through rebuild, scrolls back to the start; AndroidX
            // RecyclerView relays out on the next layout pass and keeps its position.
            if (observer != null) {
                observer.rebuild();
            }
        }
    }

    /** Holder base: an item view and its adapter position. */
    public abstract static class z {
        public final View itemView;
        int position = -1;

        public z(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position, -1 when not bound. */
        public final int e() {
            return position;
        }
    }

    public abstract static class ViewHolder extends z {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Item-touch listener. */
    public interface o {
        boolean a(RecyclerView recyclerView, MotionEvent e);

        void b(RecyclerView recyclerView, MotionEvent e);

        void c(boolean disallowIntercept);
    }

    /** Item decoration (type only). */
    public abstract static class d {
    }

    /** Scroll state (type only). */
    public static class w {
    }
}
