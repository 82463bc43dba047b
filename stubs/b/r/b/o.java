// Small working replacement for LinearSmoothScroller.
package b.r.b;

import android.content.Context;
import android.util.DisplayMetrics;

public class o {
    /** Target adapter position. */
    public int a = -1;
    private final DisplayMetrics displayMetrics;

    public o(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** Milliseconds to scroll one pixel. */
    public float f(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    /** Milliseconds to scroll dx pixels. */
    public int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * f(displayMetrics));
    }
}
