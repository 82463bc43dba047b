// Small working replacement for Glide's CenterCrop.
package c.b.a.l.w.c;

import android.graphics.Bitmap;

public class i extends f {
    @Override
    public Bitmap a(Bitmap source, int width, int height) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        float scale = Math.max(width / (float) sw, height / (float) sh);
        int cw = Math.max(1, Math.min(sw, Math.round(width / scale)));
        int ch = Math.max(1, Math.min(sh, Math.round(height / scale)));
        Bitmap cropped = Bitmap.createBitmap(source, (sw - cw) / 2, (sh - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
