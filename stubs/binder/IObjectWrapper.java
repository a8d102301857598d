// Stand-in for the ad SDK's object wrapper interface (an IInterface): not the real SDK.
package binder;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
