package l6;

import java.util.ArrayList;

/**
 * A list made with room for the given number of items.
 */
public class c_2 extends ArrayList<Object> {
    public c_2(int capacity) {
        super(capacity);
    }
}
