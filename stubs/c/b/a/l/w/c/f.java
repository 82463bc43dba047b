// Small working replacement for Glide's BitmapTransformation (common base of the scale transforms).
package c.b.a.l.w.c;

import android.graphics.Bitmap;

public abstract class f {
    /** Transforms the source for a target of width x height. */
    public abstract Bitmap a(Bitmap source, int width, int height);

    /** Scales the source to fit inside width x height, keeping its ratio. */
    protected static Bitmap fit(Bitmap source, int width, int height) {
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, w, h, true);
    }
}
