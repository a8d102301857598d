/*
 * Immutable touch record; the action codes come straight from MotionEvent, so compare them with
 * its ACTION constants.
 */
package input;

/**
 * A touch in scene coordinates. action is the MotionEvent action: ACTION_DOWN for the press,
 * ACTION_UP for the release and ACTION_MOVE for a move.
 */
public final class TouchEvent {
    public final int action;
    public final float x;
    public final float y;

    public TouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
