/*
 * Attaches a target and later releases it so it resets.
 */
package layout;

/**
 * Arranges for a target to be reset when the layout lets it go.
 */
public interface Arrangeable {
    void attachTarget(Resettable target);

    void release();
}
