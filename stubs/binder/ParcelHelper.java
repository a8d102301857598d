// Stand-in for the ad SDK's parcel helper: not the real SDK. Writes an interface as its binder.
package binder;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeInterface(Parcel data, IObjectWrapper value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
