// Stand-in for the ad SDK's holder of an o11 client: not the real SDK.
package ads.signal;

import w2.o11;

public final class s_2 {
    public final o11 a;

    public s_2(o11 client) {
        this.a = client;
    }
}
