/*
 * Game-level exception on BaseException, built with or without a reason message.
 */
package app.error;

import exception.BaseException;

public class GameException extends BaseException {
    public GameException() {
    }

    public GameException(String reason) {
        super(reason);
    }
}
