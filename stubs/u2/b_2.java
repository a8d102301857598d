// Stand-in for the ad SDK's object wrapper interface (an IInterface): not the real SDK.
package u2;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
