// Stand-in for the ad SDK's reply reader: not the real SDK. Reads the object wrapper from a reply
// and recycles the reply.
package v1;

import android.os.Parcel;

import u2.a_2;

public final class f0_2 {
    public static a_2 a(Parcel reply) {
        a_2 wrapper = new a_2(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
