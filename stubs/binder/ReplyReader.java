// Stand-in for the ad SDK's reply reader: not the real SDK. Reads the object wrapper from a reply
// and recycles the reply.
package binder;

import android.os.Parcel;

public final class ReplyReader {
    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        ObjectWrapper wrapper = new ObjectWrapper(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
