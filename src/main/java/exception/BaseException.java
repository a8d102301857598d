/*
 * Unchecked exception base, so callers need no throws clause; the reason string is optional.
 */
package exception;

/**
 * Unchecked base of the engine's and the game's own errors, with or without a reason.
 */
public class BaseException extends RuntimeException {
    public BaseException() {
    }

    public BaseException(String reason) {
        super(reason);
    }
}
