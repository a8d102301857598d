/*
 * Marks a loading failure: a final GameException subtype carrying no message.
 */
package app.error;

public final class LoadException extends GameException {}
