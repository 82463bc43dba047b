/*
 * Click handler that detaches the overlay it was built with from that overlay's parent.
 */
package app.overlay;

import android.view.View;
import android.view.ViewGroup;

public class RemoveViewListener implements View.OnClickListener {
    public final OverlayView view;

    public RemoveViewListener(OverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored. The parent check makes a click after removal do nothing,
        // and the cast requires the parent to be a ViewGroup.
        if (this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
    }
}
