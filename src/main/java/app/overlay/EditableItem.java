package app.overlay;

import android.content.Context;

/**
 * An overlay whose delete control goes through ViewRemoverListener; the sticker overlays build on
 * it.
 */
public abstract class EditableItem extends OverlayView {
    public EditableItem(Context context) {
        super(context);
        deleteControl.setOnClickListener(new ViewRemoverListener(this));
    }
}
