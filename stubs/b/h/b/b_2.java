// Small working replacement for the app's request-queue holder (Volley.newRequestQueue, one per process).
package b.h.b;

import android.content.Context;

import c.a.b.o;

public final class b_2 {
    private static o queue;

    private b_2() {
    }

    public static synchronized o n0(Context context) {
        if (queue == null) {
            queue = new o();
        }
        return queue;
    }
}
