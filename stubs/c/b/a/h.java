// Small working replacement for Glide's RequestManager.
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class h {
    /** The loader. */
    public final b_2 c_4;
    /** The context requests are made for. */
    public final Context d;

    public h(b_2 glide, Context context) {
        this.c_4 = glide;
        this.d = context;
    }

    /** A drawable request for the model (a URL String or a drawable resource id). */
    public g load(Object model) {
        g request = new g(c_4, this, Drawable.class, d);
        request.H = model;
        request.K = true;
        return request;
    }
}
