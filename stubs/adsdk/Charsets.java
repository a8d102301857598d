// Stand-in for the ad SDK's charset constant (UTF-8): not the real SDK.
package adsdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
