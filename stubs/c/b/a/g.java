// Small working replacement for Glide's RequestBuilder.
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.concurrent.Executor;

import c.b.a.l.w.c.f;
import c.b.a.l.w.c.l;
import c.b.a.p.h.e;

public class g extends c.b.a.p.a_2 {
    private final b_2 glide;
    private final Context context;
    /** The model (URL String or drawable resource id). */
    public Object H;
    /** Whether the model was set. */
    public boolean K;
    /** The transcode class (Drawable or Bitmap). */
    public Class<?> E;

    public g(b_2 glide, h requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
        this.E = transcodeClass;
    }

    /** Optional transformation with its downsample strategy. */
    public c.b.a.p.a_2 p(l strategy, f transformation) {
        return g(strategy, transformation);
    }

    /** Starts loading the model into the target with the options; the result goes through executor. */
    public void u(e target, Object listener, c.b.a.p.a_2 options, Executor executor) {
        c.b.a.r.j.a();
        if (!K) {
            throw new IllegalArgumentException("load() must be called before into()");
        }
        glide.load(context, H, E, options, target, executor);
    }

    /** Loads into a Glide.Target as a drawable; returns the target. */
    public Glide.Target into(Glide.Target target) {
        View view = target instanceof View ? (View) target : null;
        u(new e(view) {
            @Override
            public void a(Object resource) {
                target.setImageDrawable((Drawable) resource);
            }
        }, null, this, c.b.a.r.e.a);
        return target;
    }
}
