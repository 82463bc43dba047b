/*
 * On click, detaches the given EditableItem from its parent ViewGroup; clicking again after
 * removal does nothing.
 */
package app.overlay;

import android.view.View;
import android.view.ViewGroup;

public class ViewRemoverListener implements View.OnClickListener {
    public final EditableItem view;

    public ViewRemoverListener(EditableItem view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
