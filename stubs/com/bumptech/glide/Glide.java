// Small working replacement for Glide's entry point (shares the c.b.a loader).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Glide {
    private Glide() {
    }

    /** Anything that can show a drawable. */
    public interface Target {
        void setImageDrawable(Drawable drawable);
    }

    /** The request manager for a context: {@code with(context).load(model).into(target)}. */
    public static c.b.a.h with(Context context) {
        return c.b.a.b_2.d(context);
    }
}
