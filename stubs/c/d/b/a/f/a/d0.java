// Stand-in for the Google ad SDK's flag table: init functionality is on.
package c.d.b.a.f.a;

import android.content.Context;

public class d0 {
    public static final p<Boolean> G2 = new p<>(Boolean.TRUE);

    /** Loads the flags (nothing to load). */
    public static void a(Context context) {
    }
}
