/*
 * Untyped ArrayList created with an initial capacity; HandlerList builds on it.
 */
package util;

import java.util.ArrayList;

/**
 * A list made with room for the given number of items.
 */
public class ObjectList extends ArrayList<Object> {
    public ObjectList(int capacity) {
        super(capacity);
    }
}
