// Small working replacement for AndroidX LinearLayoutManager (orientation and scrolling to an item).
package androidx.recyclerview.widget;

import android.view.View;

import b.r.b.o;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation;
    boolean reverseLayout;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        B1(orientation);
        this.reverseLayout = reverseLayout;
    }

    /** Sets the orientation (HORIZONTAL or VERTICAL). */
    public void B1(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** Smoothly scrolls the list so the item at position comes into view. */
    public void V0(RecyclerView recyclerView, RecyclerView.w state, int position) {
        o scroller = new o(recyclerView.getContext());
        scroller.a = position;
        W0(scroller);
    }

    /** Scrolls the list so the scroller's target item starts at its beginning. */
    public void W0(o scroller) {
        if (recyclerView != null && scroller.a >= 0 && scroller.a < recyclerView.getChildCount()) {
            View child = recyclerView.getChildAt(scroller.a);
            boolean horizontal = orientation == HORIZONTAL;
            recyclerView.scrollTo(horizontal ? child.getLeft() : 0, horizontal ? 0 : child.getTop());
        }
    }
}
