/*
 * Contract for a single dispose; the exception extends IllegalStateException, so code that catches
 * that also catches a repeated dispose.
 */
package util;

/**
 * Something that holds resources until it is disposed, once.
 */
public interface Disposable {
    /** Disposes; a second call throws AlreadyDisposedException. */
    void dispose();

    /** Tells whether it is disposed. */
    boolean isDisposed();

    final class AlreadyDisposedException extends IllegalStateException {
    }
}
