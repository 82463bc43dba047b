/*
 * Tracks a two-finger rotation and adds it to Imageselection.rotationAngle.
 * handleStartProgressEvent starts a gesture when the second pointer goes down, unless isInsideEdge
 * holds there; in that case each move rechecks until it no longer holds. handleInProgressEvent
 * turns each accepted move into a change of the atan2 angle of (deltaX, deltaY) in degrees. Cancel
 * and pointer-up end the gesture through reset, which also clears heldAtEdge.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;

import com.tl.blend.photoeditor.Imageselection;

public class RotationGestureDetector extends EdgeAwareTouchHandler {
    public static class DefaultRotateListener implements RotateListener{
    }

    public interface RotateListener {
    }

    public final RotateListener listener;
    public boolean heldAtEdge;

    public RotationGestureDetector(Context context, RotateListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Any action other than pointer down and move returns without starting a gesture.
     */
    public void handleStartProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                reset();
                previousEvent = MotionEvent.obtain(event);

                updateState(event);
                // heldAtEdge records whether the second finger went down where isInsideEdge
                // holds. In that case the gesture does not start yet.
                if (heldAtEdge = isInsideEdge(event)) {
                    return;
                }
            } break;

            case MotionEvent.ACTION_MOVE: {
                // On a move, a gesture not held at the edge returns at once; a held one stores the
                // new isInsideEdge result and starts only when it turns false.
                if (!heldAtEdge || (heldAtEdge = isInsideEdge(event))) {
                    return;
                }
            } break;

            default:
                return;
        }
        listener.getClass();
        // This is reached from a pointer down outside the edge, or from a move that leaves it.
        gestureInProgress = true;
    }

    @Override
    public void reset() {
        super.reset();
        // heldAtEdge is cleared with the rest of the state, so every gesture starts fresh.
        heldAtEdge = false;
    }

    public void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_MOVE: {
                updateState(event);
                // Moves whose currentPressure is not above 0.67 of previousPressure are skipped
                // and previousEvent is kept, so the next accepted move measures from the older
                // event.
                if (currentPressure / previousPressure > 0.67f) {
                    // Example: a previous angle of 0.5 rad and a new one of 0.6 rad give (0.5 −
                    // 0.6) × 180/π ≈ −5.73, so rotationAngle rises by about 5.73 degrees.
                    double previousAngle = Math.atan2(previousDeltaY, previousDeltaX);
                    double angle = Math.atan2(deltaY, deltaX);

                    ((Imageselection.RotationGestureListener)listener).imageselection.rotationAngle -= (float) ((previousAngle - angle) * 180.0 / Math.PI);

                    // MotionEvent.obtain returns a pooled copy, so the old one is recycled before
                    // it is replaced.
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }
            } break;

            case MotionEvent.ACTION_CANCEL: {
                if (!heldAtEdge) {
                    ((DefaultRotateListener) listener).getClass();
                }
                reset();
            } break;

            case MotionEvent.ACTION_POINTER_UP: {
                updateState(event);

                if (!heldAtEdge) {
                    ((DefaultRotateListener) listener).getClass();
                }

                reset();
            } break;
        }
    }
}
