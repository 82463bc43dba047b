package app.overlay;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Two-pointer gesture handler that tracks the distances between the pointers and detects
 * touches close to the screen edges.
 */
public abstract class EdgeAwareTouchHandler extends BaseGestureHandler {
    public final float edgeSlop;
    public float deltaX;
    public float deltaY;
    public float maxX;
    public float maxY;
    public float previousDeltaX;
    public float previousDeltaY;

    public EdgeAwareTouchHandler(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        edgeSlop = config.getScaledEdgeSlop();
    }

    @Override
    public void updateState(MotionEvent event) {
        // Pointer index 1 is read without a check, so both event and previousEvent must carry at
        // least two pointers.
        super.updateState(event);

        // Calculate deltas of two points
        MotionEvent previous = previousEvent;

        float previousX0 = previous.getX(0);
        float previousY0 = previous.getY(0);
        // Vector from pointer 0 to pointer 1. For example, points (100, 200) and (300, 250) give
        // deltaX 200 and deltaY 50.
        previousDeltaX = previous.getX(1) - previousX0;
        previousDeltaY = previous.getY(1) - previousY0;

        float x0 = event.getX(0);
        float y0 = event.getY(0);
        deltaX = event.getX(1) - x0;
        deltaY = event.getY(1) - y0;
    }


    /**
     * Returns true when either pointer lies within edgeSlop of a screen border. maxX and maxY are
     * recomputed on every call.
     */
    public boolean isInsideEdge(MotionEvent event) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide with edgeSlop 24 gives maxX 1056.
        maxX = metrics.widthPixels - edgeSlop;
        maxY = metrics.heightPixels - edgeSlop;

        float rawX = event.getRawX();
        float rawY = event.getRawY();
        // Offset from the event to the screen coordinates, applied to the second pointer
        float offsetX = event.getRawX() - event.getX();
        float rawX1 = 0f;
        if (1 < event.getPointerCount()) {
            rawX1 = event.getX(1) + offsetX;
        }
        float offsetY = event.getRawY() - event.getY();
        float rawY1 = 0f;
        if (1 < event.getPointerCount()) {
            rawY1 = event.getY(1) + offsetY;
        }

        // Check whether each pointer lies within the edge area
        boolean firstWithinEdge = rawX < edgeSlop || rawY < edgeSlop || rawX > maxX
                || rawY > maxY;
        boolean secondWithinEdge = rawX1 < edgeSlop || rawY1 < edgeSlop || rawX1 > maxX
                || rawY1 > maxY;

        return firstWithinEdge || secondWithinEdge;
    }

}
