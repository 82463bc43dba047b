// Small working replacement for AndroidX LinearLayoutManager (orientation and smooth scroll).
package androidx.recyclerview.widget;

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

    /** Starts the smooth scroller towards its target position. */
    public void W0(o scroller) {
        if (recyclerView != null) {
            recyclerView.smoothScrollWith(scroller);
        }
    }
}
