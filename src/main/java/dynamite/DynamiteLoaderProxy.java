package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import a3.c_2;

import u2.b_2;

import v1.f0_2;

/**
 * Each method writes its arguments in a fixed order and sends them under its own transaction code;
 * both must match the remote IDynamiteLoader or the other side reads the wrong data.
 */
public final class DynamiteLoaderProxy extends a3.a_2 {

  public DynamiteLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  public final u2.a_2 loadModule(b_2 contextWrapper, String moduleId, int version) throws RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    return f0_2.a(this.K(data, 4));
  }

  public final u2.a_2 loadModuleLegacy(b_2 contextWrapper, String moduleId, int version) throws RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    return f0_2.a(this.K(data, 2));
  }

  public final u2.a_2 loadModuleV3(b_2 contextWrapper, String moduleId, int version, b_2 extraWrapper) throws RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    c_2.b(data, extraWrapper);
    return f0_2.a(this.K(data, 8));
  }

  public final u2.a_2 loadModuleVersion(b_2 contextWrapper, String moduleId, boolean flag, long extra) throws
      RemoteException {
    Parcel data = this.e0();
    c_2.b(data, contextWrapper);
    data.writeString(moduleId);
    // The boolean travels as an int, 1 for true and 0 for false.
    data.writeInt(flag ? 1 : 0);
    data.writeLong(extra);
    return f0_2.a(this.K(data, 7));
  }
}
