/*
 * A checked exception, so callers of build must handle a source that cannot fit.
 */
package packing;

/**
 * A source did not fit in its atlas.
 */
public class PackingException extends Exception {
    public PackingException(String message) {
        super(message);
    }
}
