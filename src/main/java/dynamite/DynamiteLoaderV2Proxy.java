package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import a3.c_2;

import u2.b_2;

import v1.f0_2;

public final class DynamiteLoaderV2Proxy extends a3.a_2 {

  public DynamiteLoaderV2Proxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }

  public final u2.a_2 loadModuleV2(b_2 contextWrapper, String moduleId, int version, b_2 extraWrapper) throws RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    c_2.b(data, extraWrapper);
    return f0_2.a(this.K(data, 2));
  }

  /**
   * Same parcel layout as loadModuleV2; only the transaction code, 3 instead of 2, tells the two
   * calls apart.
   */
  public final u2.a_2 loadModuleV2Flags(b_2 contextWrapper, String moduleId, int version, b_2 extraWrapper) throws RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    c_2.b(data, extraWrapper);
    return f0_2.a(this.K(data, 3));
  }
}
