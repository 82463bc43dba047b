// Small working replacement for Glide's view target base (ViewTarget).
package c.b.a.p.h;

import android.view.View;

public abstract class e {
    /** The view whose size the load uses; may be null. */
    public final View view;

    protected e(View view) {
        this.view = view;
    }

    /** Receives the loaded resource (on the main thread). */
    public abstract void a(Object resource);
}
