/*
 * Exercises the ad helper's static pieces under Robolectric: a one-shot MAC over a key and
 * message, 32-bit little-endian packing, the switch that turns debug logging on, the error handed
 * to a load listener, and the cached package-query and instant-app checks. Several of these keep
 * static state (the debug flag, the logging state, the query holder, the instant-app cache), so
 * each test sets or clears that state before calling in.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.provider.Settings;

import java.util.HexFormat;

import mobileads.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    @Test
    public void computeMacMatchesRfc8439Vector() {
        byte[] key = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b");
        byte[] msg = "Cryptographic Forum Research Group".getBytes();
        // The 32-byte key and the message form a known test vector, so any change in the MAC's
        // arithmetic shows up as a tag mismatch.
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"), AdHelper.computeMac(key, msg));
        // Empty data: the tag is s, the key's second half.
        assertArrayEquals(hex("0103808afb0db2fd4abff6af4149f51b"), AdHelper.computeMac(key, new byte[0]));
        byte[] out = new byte[6];
        // Only the low 32 bits of 0x1FF030201 are written, low byte first, at offsets 1 to 4: 01
        // 02 03 FF; the top 1 is dropped and offsets 0 and 5 stay zero.
        AdHelper.writeUnsignedInt(1, 0x1FF030201L, out);
        assertArrayEquals(new byte[] {0, 1, 2, 3, -1, 0}, out);
        // Reading back gives 0xFF030201 as a positive long, so the high byte is not sign-extended.
        assertEquals(0xFF030201L, AdHelper.readUnsignedInt(1, out));
    }

    /**
     * Sets the three inputs the update depends on, clears the log and runs it; the result is
     * whether the update's opening log line was written, which tells whether it went ahead.
     */
    private boolean updateStarted(boolean flag, int devSettings, boolean loggingEnabled) {
        DebugFlags.checkDeveloperSettings.set(flag);
        // The update reads this global setting through the content resolver; 1 means on, 0 off.
        Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", devSettings);
        AdDebugState.debugLoggingEnabled = loggingEnabled;
        ShadowLog.clear();
        AdHelper.updateDebugLogging(app);
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Updating ad debug logging enablement."));
    }

    @Test
    public void updateDebugLoggingAndInvoke() {
        assertTrue(updateStarted(true, 1, false));
        AdErrors[] got = new AdErrors[1];
        // The cast picks the load-listener overload of invoke; the listener keeps whatever error
        // it is handed.
        AdHelper.INSTANCE.invoke((AdLoadListener) error -> got[0] = error);
        assertEquals(11, got[0].code);
    }

    @Test
    public void debugLoggingUpdateNeedsFlagDevSettingsAndLoggingOff() {
        // Each line turns off one of the three conditions in turn: the flag, the developer
        // setting, and logging not yet being enabled.
        assertFalse(updateStarted(false, 1, false));
        assertFalse(updateStarted(true, 0, false));
        assertFalse(updateStarted(true, 1, true));
    }

    private Context otherAppContext() {
        return new ContextWrapper(app) {
            // Returning itself makes this wrapper its own application context, distinct from app.
            @Override public Context getApplicationContext() { return this; }
        };
    }

    private void installInstant(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        // This private flag on the installed package is what makes it count as an instant app.
        info.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void packageQueriesAndCachedInstantAppCheck() throws Exception {
        // Clearing the holder makes the next call build a fresh PackageQueries instead of reusing
        // one left by another test.
        PackageQueryHolder.INSTANCE.packageQueries = null;
        PackageQueries queries = PackageQueryHolder.getPackageQueries(new ContextWrapper(app));
        // The wrapper passed in is not kept; the application context behind it is.
        assertSame(app, queries.context);
        // A later call with a different context returns the first instance unchanged.
        assertSame(queries, PackageQueryHolder.getPackageQueries(otherAppContext()));
        String pkg = app.getPackageName();
        assertEquals(pkg, queries.getPackageInfo(pkg, 0).packageName);
        assertEquals(pkg, queries.getApplicationInfo(pkg, 0).packageName);
        AdHelper.instantAppCache = null;
        // Asked before the package is marked instant, so the answer is false.
        assertFalse(queries.isCallerInstantApp());
        installInstant(pkg);
        // After the install the same application context still gets false, so the earlier answer
        // is kept; a context that is its own application context counts as different and is
        // checked again, now true.
        assertFalse(AdHelper.isInstantApp(app));
        assertTrue(AdHelper.isInstantApp(otherAppContext()));
    }

    @Test
    public void callerFromAnotherUidIsCheckedByItsPackage() {
        installInstant("other.app");
        shadowOf(app.getPackageManager()).setNameForUid(4321, "other.app");
        // The binder's calling uid 4321 maps to other.app, so the caller check reads other.app's
        // flags rather than this app's.
        ShadowBinder.setCallingUid(4321);
        assertTrue(new PackageQueries(app).isCallerInstantApp());
    }
}
