/*
 * Anything a layout can put back to its initial state.
 */
package layout;

public interface Resettable {
    void reset();
}
