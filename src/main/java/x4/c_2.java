package x4;

/**
 * An update handler: told the seconds passed on every engine tick, and reset on demand.
 */
public interface c_2 {
    void N(float elapsed);

    void reset();
}
