// Stand-in for the ad SDK's object wrapper (a binder handed across processes): not the real SDK.
package binder;

import android.os.IBinder;

public final class ObjectWrapper {
    public final IBinder binder;

    public ObjectWrapper(IBinder binder) {
        this.binder = binder;
    }
}
