// Small working replacement for Glide's FitCenter.
package c.b.a.l.w.c;

import android.graphics.Bitmap;

public class q extends f {
    @Override
    public Bitmap a(Bitmap source, int width, int height) {
        return fit(source, width, height);
    }
}
