package app.overlay;

import android.content.Context;
import android.widget.TextView;

/**
 * The text of a TextOverlay; its shadow layer draws the glow set through setShadow.
 */
public class ShadowTextView extends TextView {
    public ShadowTextView(Context context) {
        super(context);
    }
}
