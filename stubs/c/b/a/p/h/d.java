// Small working replacement for Glide's DrawableImageViewTarget.
package c.b.a.p.h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Only sets the drawable; Glide's image view target also starts an animated drawable, which this
 * stub never does.
 */
public class d extends e {
    public d(ImageView view) {
        super(view);
    }

    @Override
    public void a(Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }
}
