// Stand-in for the ad SDK's parcel helper: not the real SDK. Writes an interface as its binder.
package a3;

import android.os.Parcel;

import u2.b_2;

public final class c_2 {
    public static void b(Parcel data, b_2 value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
