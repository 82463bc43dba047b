// Small working replacement for Glide's BitmapImageViewTarget.
package c.b.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Object resource) {
        ((ImageView) view).setImageBitmap((Bitmap) resource);
    }
}
