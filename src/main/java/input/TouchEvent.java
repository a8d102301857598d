package input;

/**
 * A touch in scene coordinates. action is 0 for the press, 1 for the release and 2 for a move.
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
