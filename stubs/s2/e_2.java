// Stand-in for the ad SDK's stream helper: not the real SDK. Closes quietly.
package s2;

import java.io.Closeable;
import java.io.IOException;

public final class e_2 {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
