// Small working replacement for Glide's Executors (main-thread executor).
package c.b.a.r;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    /** Runs each task on the main thread. */
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);

    private e() {
    }
}
