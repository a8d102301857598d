// Stand-in for the ad SDK's object wrapper (a binder handed across processes): not the real SDK.
package u2;

import android.os.IBinder;

public final class a_2 {
    public final IBinder a;

    public a_2(IBinder binder) {
        this.a = binder;
    }
}
