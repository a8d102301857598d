/*
 * Client-side stub for a remote module-loader binder interface. Each method writes a context
 * wrapper, a module id and version data into a parcel, sends it under its own transaction code and
 * reads the reply as an ObjectWrapper. The write order in each method must match what the remote
 * side reads for that code, and a RemoteException from the call passes to the caller.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.IObjectWrapper;
import binder.ObjectWrapper;
import binder.ParcelHelper;
import binder.ReplyReader;

public final class DynamiteLoaderProxy extends BaseProxy {

  public DynamiteLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }

  /**
   * Sent with transaction code 4; loadModuleLegacy sends the same arguments under code 2.
   */
  public final ObjectWrapper loadModule(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    return ReplyReader.readObjectWrapper(this.transact(data, 4));
  }

  public final ObjectWrapper loadModuleLegacy(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    return ReplyReader.readObjectWrapper(this.transact(data, 2));
  }

  /**
   * Adds a second wrapper after the version and is sent under code 8.
   */
  public final ObjectWrapper loadModuleV3(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    ParcelHelper.writeInterface(data, extraWrapper);
    return ReplyReader.readObjectWrapper(this.transact(data, 8));
  }

  /**
   * The boolean travels as an int, 1 for true and 0 for false, followed by the 64-bit extra value;
   * code 7.
   */
  public final ObjectWrapper loadModuleVersion(IObjectWrapper contextWrapper, String moduleId, boolean flag, long extra) throws
      RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(flag ? 1 : 0);
    data.writeLong(extra);
    return ReplyReader.readObjectWrapper(this.transact(data, 7));
  }
}
