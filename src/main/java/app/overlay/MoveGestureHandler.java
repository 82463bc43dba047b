/*
 * Tracks the center of all touching pointers across consecutive events and moves the outer
 * Imageselection's centerX and centerY by each accepted change. handleStartProgressEvent must see
 * ACTION_DOWN first so previousEvent exists; ACTION_MOVE there marks the gesture in progress, and
 * handleInProgressEvent applies moves until ACTION_UP or ACTION_CANCEL resets.
 */
package app.overlay;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.tl.blend.photoeditor.Imageselection;

/**
 * A 1-pointer drag or 2-pointer "drag" gesture.
 */
public class MoveGestureHandler extends BaseGestureHandler {
    /**
     * Shared zero vector; delta may point at it, so delta must be treated as read-only.
     */
    public static final PointF ZERO = new PointF();
    public final MoveListener listener;

    public PointF delta = new PointF();
    public PointF currentCenter;
    public PointF previousCenter;
    /**
     * Sums every delta from updateState, including moves later skipped by the pressure check.
     */
    public PointF totalOffset = new PointF();

    public MoveGestureHandler(Context context, MoveListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface MoveListener {
    }

    public static class NoOpMoveListener implements MoveListener {
    }

    @Override
    public void updateState(MotionEvent event) {
        super.updateState(event);

        MotionEvent previous = previousEvent;
        // previousEvent must already be set. handleStartProgressEvent stores it on ACTION_DOWN before the first
        // updateState call.
        currentCenter = midpoint(event);
        previousCenter = midpoint(previous);

        // Calculate deltas
        // Ignore changes from 1-pointer to 2-pointer
        if (previous.getPointerCount() != event.getPointerCount()) {
            // Example: a second finger landing moves the center halfway toward it; a zero delta
            // avoids that jump.
            delta = ZERO;
        } else {
            delta = new PointF(
                    currentCenter.x - previousCenter.x,
                    currentCenter.y - previousCenter.y
            );
        }

        // Update total offset value (strictly additive)
        totalOffset.x += delta.x;
        totalOffset.y += delta.y;
    }

    /**
     * Returns the point in the center of the 1 or 2 touch points.
     */
    public final PointF midpoint(MotionEvent event) {
        int len = event.getPointerCount();
        float sumX = 0;
        float sumY = 0;

        for (int i = 0; i < len; ++i) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }

        // Example: pointers at (100, 200) and (300, 400) give (200, 300); one pointer returns its
        // own position.
        return new PointF(sumX / len, sumY / len);
    }

    public void handleInProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Example for the check below: pressure 0.5 after 0.8 gives 0.625, so the move is
                // skipped and previousEvent is kept, making the next delta span from the last
                // applied event.
                updateState(event);

                // Only apply the move while the current/previous pressure ratio stays above the threshold
                if (currentPressure / previousPressure > 0.67f) {


                    // The listener must be an Imageselection.MoveGestureListener or this cast
                    // throws ClassCastException.
                    Imageselection.MoveGestureListener moveListener = (Imageselection.MoveGestureListener) listener;

                    {
                        Imageselection imageselection = moveListener.outer;

                        imageselection.centerX += delta.x;
                        imageselection.centerY += delta.y;

                        // The handler keeps its own copy since the framework may reuse the passed
                        // event; the old copy is recycled first so it isn't leaked.
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;

            // Fall through intended
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }

    public void handleStartProgressEvent(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                gestureInProgress = true;
                break;

            case MotionEvent.ACTION_DOWN:
                reset();
                // Here previous and current are the same event, so the first delta is (0, 0).
                previousEvent = MotionEvent.obtain(event);
                updateState(event);
                break;
        }
    }
}
