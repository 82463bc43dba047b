// Stand-in for the Google ad SDK's native ad loader: every load reports no fill.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.f.a.nk2;

public class d {
    private final nk2 loader;

    public d(Context context, nk2 loader) {
        this.loader = loader;
    }

    public void a(e request) {
        loader.b(request.a);
    }
}
