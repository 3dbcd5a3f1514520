package dispatch;

/** A touch on a platform view, as the platform-views channel sends it; keeps what the view handler uses. */
public final class TouchEvent {
    public final int viewId;
    public final long downTime;
    public final long eventTime;
    public final int action;
    public final Object pointerCoords;
    public final int metaState;

    public TouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount, Object pointerProperties,
            Object pointerCoords, int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId,
            int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
        this.downTime = downTime.longValue();
        this.eventTime = eventTime.longValue();
        this.action = action;
        this.pointerCoords = pointerCoords;
        this.metaState = metaState;
    }
}
