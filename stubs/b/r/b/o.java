// Small working replacement for LinearSmoothScroller: the target position and its speed hook.
package b.r.b;

import android.content.Context;
import android.util.DisplayMetrics;

public class o {
    /** Target adapter position. */
    public int a = -1;

    public o(Context context) {
    }

    /** Milliseconds to scroll one pixel. */
    public float f(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
