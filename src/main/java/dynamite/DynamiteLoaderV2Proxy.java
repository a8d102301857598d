/*
 * Client-side stub for a second loader binder interface. Its two methods send identical parcels
 * (context wrapper, module id, version, extra wrapper) and differ only in transaction code, 2 or
 * 3. Each reply is read back as an ObjectWrapper.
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

public final class DynamiteLoaderV2Proxy extends BaseProxy {

  public DynamiteLoaderV2Proxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }

  /**
   * The write order must match what the remote reader expects for this code.
   */
  public final ObjectWrapper loadModuleV2(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    ParcelHelper.writeInterface(data, extraWrapper);
    return ReplyReader.readObjectWrapper(this.transact(data, 2));
  }

  public final ObjectWrapper loadModuleV2Flags(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeInterface(data, contextWrapper);
    data.writeString(moduleId);
    data.writeInt(version);
    ParcelHelper.writeInterface(data, extraWrapper);
    return ReplyReader.readObjectWrapper(this.transact(data, 3));
  }
}
