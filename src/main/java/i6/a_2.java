package i6;

/**
 * Something that holds resources until it is disposed, once.
 */
public interface a_2 {
    /** Disposes; a second call throws a_3. */
    void j();

    /** Tells whether it is disposed. */
    boolean K();

    final class a_3 extends IllegalStateException {
    }
}
