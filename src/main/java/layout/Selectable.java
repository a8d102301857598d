package layout;

/**
 * Holds a pressed item until the press ends.
 */
public interface Selectable {
    /** Drops the pressed item without choosing it. */
    void cancelPending();
}
