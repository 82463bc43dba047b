package app.overlay;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the touch gesture handlers: keeps a copy of the previous event and the pressures of the
 * previous and current events.
 */
public abstract class BaseGestureHandler {
    public final Context context;
    public MotionEvent previousEvent;
    public float currentPressure;
    public float previousPressure;
    public boolean gestureInProgress;

    public BaseGestureHandler(Context context) {
        this.context = context;
    }

    /** Offered each event while no gesture runs; may start one. */
    public abstract void handleStartProgressEvent(int action, MotionEvent event);

    /** Offered each event while a gesture runs. */
    public abstract void handleInProgressEvent(int action, MotionEvent event);

    public void updateState(MotionEvent event) {
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
        currentPressure = event.getPressure(event.getActionIndex());
    }

    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        gestureInProgress = false;
    }
}
