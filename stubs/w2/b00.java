// Stand-in for the ad SDK's charset constant (UTF-8): not the real SDK.
package w2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class b00 {
    public static final Charset a = StandardCharsets.UTF_8;
}
