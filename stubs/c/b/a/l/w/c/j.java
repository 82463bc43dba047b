// Small working replacement for Glide's CenterInside.
package c.b.a.l.w.c;

import android.graphics.Bitmap;

public class j extends f {
    @Override
    public Bitmap a(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return fit(source, width, height);
    }
}
