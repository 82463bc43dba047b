package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A movable item on the editor canvas: the view from getMainView() with a delete control and, on
 * a text overlay, a control that selects it. The controls sit side by side on a strip above the
 * main view (the frame's top padding), so they cover neither the text nor the sticker art.
 * Dragging and double taps stay with the activity's touch listeners on this frame.
 */
public abstract class OverlayView extends FrameLayout {
    public final TextView deleteControl;
    public TextView selectControl;

    public OverlayView(Context context) {
        super(context);
        // Created here, so the subclasses' setters work right after construction.
        addView(getMainView());
        deleteControl = addControl("Delete", Color.RED, Gravity.TOP | Gravity.START, new RemoveViewListener(this));
        if (getCurrentTextView() != null) {
            selectControl = addControl("Select", Color.BLUE, Gravity.TOP | Gravity.END, new TextSelectListener(this));
        }
    }

    public TextView addControl(String word, int color, int gravity, OnClickListener listener) {
        TextView control = new TextView(getContext());
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(color);
        control.setPadding(12, 4, 12, 4);
        control.setOnClickListener(listener);
        control.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.topMargin = -control.getMeasuredHeight();
        addView(control, params);
        setPadding(0, control.getMeasuredHeight(), 0, 0);
        setClipToPadding(false);
        setMinimumWidth(getMinimumWidth() + control.getMeasuredWidth());
        return control;
    }

    public abstract View getMainView();

    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        deleteControl.setVisibility(visibility);
        if (selectControl != null) {
            selectControl.setVisibility(visibility);
        }
        setControlsVisible(!hidden);
    }

    public void setControlsVisible(boolean show) {
    }

    public TextOverlay getCurrentTextView() {
        return null;
    }

    public TextOverlay getCurrentClass() {
        return null;
    }
}
