/*
 * Editable item whose content is an image. getMainView lazily creates a FIT_XY ImageView, and the
 * image setters and getImageBitmap all act on that view. The text methods are empty stubs that
 * return null or 0. ownerId is a string tag that is kept here and only read back.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageOverlay extends EditableItem implements com.bumptech.glide.Glide.Target {
    public String ownerId;

    public ImageOverlay(Context c) {
        super(c);
    }

    /**
     * Stays null until getMainView runs, so each setter below needs that call to have happened
     * first.
     */
    public ImageView imageView;

    @Override
    public View getMainView() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }


    public void setImageResource(int id) {
        imageView.setImageResource(id);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Only valid while the view holds a BitmapDrawable; with no drawable or another drawable type,
     * the cast or getBitmap throws.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    /**
     * Null signals that this item has no text overlay behind it.
     */
    @Override
    public TextOverlay getCurrentClass() {
        return null;
    }

    public void setText(String newText) {
    }

    public void setTextColor(int c) {
    }

    public String getText() {
        return null;
    }

    /**
     * Returns null for the same reason: an image item never supplies a text view.
     */
    @Override
    public TextOverlay getCurrentTextView() {
        return null;
    }

    public void setTextSize(float x) {

    }

    /**
     * Always returns 0, to match the stubbed text setters above.
     */
    public float getTextSixe() {
        return 0;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
