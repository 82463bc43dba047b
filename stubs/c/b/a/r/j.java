// Small working replacement for Glide's Util (main-thread assertion).
package c.b.a.r;

import android.os.Looper;

public final class j {
    private j() {
    }

    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
