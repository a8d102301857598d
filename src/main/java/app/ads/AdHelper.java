/*
 * Gathers static ad-support helpers: a check that may start a debug-logging refresh, a listener
 * callback that fails ad loads, little-endian 32-bit packing, a Poly1305 tag computation built on
 * that packing, and a cached instant-app test. The shared listener, handler, attribute arrays and
 * INSTANCE are created once, when the class loads. computeMac reads key and block words through
 * readUnsignedInt and writes the tag through writeUnsignedInt. isInstantApp keeps its answer in
 * two static fields keyed on the application context, and PackageQueries relies on it for
 * same-process callers.
 */
package app.ads;

import adclient.AdDebugLogUpdater;

import android.content.Context;
import android.provider.Settings;

import com.torretix.biblepicturepuzzle.R;

import java.util.Arrays;

import mobileads.AdDebugState;
import mobileads.AdErrors;
import mobileads.AdFuture;
import mobileads.AdLoadListener;
import mobileads.AdLog;
import mobileads.DebugFlags;
import mobileads.FutureTracker;
import mobileads.IndexedHandler;
import mobileads.IndexedListener;
import mobileads.ListenerCallback;

import util.PlatformSupport;

public final class AdHelper implements ListenerCallback {
    public static final IndexedListener sharedListener = new IndexedListener(1);
    public static final IndexedHandler sharedHandler = new IndexedHandler(0);

    public static final int[] colorAlphaAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] fontProviderAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientStopAttrs = {android.R.attr.color, android.R.attr.offset};

    public static final AdHelper INSTANCE = new AdHelper();

    /**
     * Proceeds only when the DebugFlags check is switched on and the global developer-settings
     * value is nonzero; a failed settings read is logged and treated as off. If debug logging is
     * already enabled nothing is started; otherwise an asynchronous enablement update is launched
     * and handed to FutureTracker.
     */
    public static void updateDebugLogging(Context context) {
        boolean loggingEnabled = false;
        boolean devSettings = false;

        if ((Boolean) DebugFlags.checkDeveloperSettings.get()) {
            try {
                devSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
            } catch (Exception e) {
                AdLog.warn("Fail to determine debug setting.", e);
            }
        }

        if (!devSettings) {
            return;
        }

        // The flag is read under AdDebugState.lock, so the value seen is consistent with any
        // writer that holds the same lock.
        synchronized (AdDebugState.lock) {
            loggingEnabled = AdDebugState.debugLoggingEnabled;
        }

        if (!loggingEnabled) {
            AdDebugLogUpdater updater = new AdDebugLogUpdater(context);
            AdFuture task = updater.updateEnablement();
            AdLog.debug("Updating ad debug logging enablement.");
            FutureTracker.track(task, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Casts its argument to AdLoadListener, so any other type throws ClassCastException, and
     * reports a failure built with code 11 and no further detail.
     */
    @Override
    public void invoke(Object obj) {
        ((AdLoadListener) obj).onFailure(AdErrors.create(11, null, null));
    }

    // Writes the low 32 bits of value little-endian at off.
    public static void writeUnsignedInt(int off, long value, byte[] out) {
        // Writes exactly four bytes, so off + 3 must lie inside out; bits above the low 32 are
        // shifted away. Example: 0x0A0B0C0D at off 0 gives the bytes 0D, 0C, 0B, 0A.
        for (int i = 0; i < 4; i++, off++) {
            out[off] = (byte) (value & 0xFF);
            value >>= 8;
        }
    }

    // Reads a little-endian unsigned 32-bit value at off.
    public static long readUnsignedInt(int off, byte[] in) {
        // Each byte is masked with 0xFF before shifting so Java's signed bytes don't spread ones
        // into higher bits, and the final 0xFFFFFFFFL mask turns the int result into a
        // non-negative long. Example: the bytes 01 02 03 80 read as 0x80030201, a positive long
        // rather than a negative int.
        return 0xFFFFFFFFL & (
                (0xFF & in[off] |
                        (0x0000FF00 & ((in[off + 1] & 0xFF) << 8)) |
                        (0x00FF0000 & ((in[off + 2] & 0xFF) << 16)) |
                        (0xFF000000 & ((in[off + 3] & 0xFF) << 24)))
        );
    }

    // Poly1305 tag of data under the 32-byte key.
    public static byte[] computeMac(byte[] key, byte[] data) {
        long h0, h1, h2, h3, h4;

        // Splits the first 16 key bytes into five 26-bit limbs of r. It reads at byte offsets 0,
        // 3, 6, 9 and 12 and shifts by 0, 2, 4, 6 and 8 bits, so limb k starts at bit 26k; the
        // second mask on each line clears the bits that Poly1305 requires to be clamped.
        long r0 = readUnsignedInt(0, key) >> 0 & 0x03ffffffL;
        long r1 = readUnsignedInt(3, key) >> 2 & 0x03ffffffL & 0x03ffff03L;
        long r2 = readUnsignedInt(6, key) >> 4 & 0x03ffffffL & 0x03ffc0ffL;
        long r3 = readUnsignedInt(9, key) >> 6 & 0x03ffffffL & 0x03f03fffL;
        long r4 = readUnsignedInt(12, key) >> 8 & 0x03ffffffL & 0x000fffffL;

        // These multiples by 5 let products past 2^130 fold back into the low limbs, since 2^130
        // is 5 modulo 2^130 - 5; r0 needs no such multiple because its products never wrap.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;

        // One extra byte holds the 1 that marks the end of each block's message bytes.
        byte[] buf = new byte[17];
        h0 = h1 = h2 = h3 = h4 = 0;

        // Empty data skips the loop and leaves h at zero, so the tag is just the last 16 key
        // bytes.
        for (int i = 0; i < data.length; i += 16) {
            int bytesLoaded = Math.min(16, data.length - i);
            System.arraycopy(data, i, buf, 0, bytesLoaded);
            // Puts the 1 byte straight after the loaded bytes and zero-fills the rest of a short
            // block above it. Example: 20 bytes give a full block with buf[16] = 1, then a 4-byte
            // block with buf[4] = 1 and bytes 5 to 16 zero.
            buf[bytesLoaded] = 1;

            if (bytesLoaded != 16) {
                Arrays.fill(buf, bytesLoaded + 1, 17, (byte) 0);
            }

            long d0, d1, d2, d3, d4;
            h0 += readUnsignedInt(0, buf) >> 0 & 0x03ffffffL;
            h1 += readUnsignedInt(3, buf) >> 2 & 0x03ffffffL;
            h2 += readUnsignedInt(6, buf) >> 4 & 0x03ffffffL;
            h3 += readUnsignedInt(9, buf) >> 6 & 0x03ffffffL;
            // buf[16] << 24 adds 2^128 for a full block, because limb 4 starts at bit 104; for a
            // short block it is zero, and the marker already sits in a lower limb.
            h4 += readUnsignedInt(12, buf) >> 8 & 0x03ffffffL | (buf[16] << 24);

            // Schoolbook multiply of h by r modulo 2^130 - 5. The limbs stay near 26 bits, so each
            // sum of five products fits in a signed long.
            d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;

            // Carries move upward 26 bits at a time, and the overflow above limb 4 re-enters h0
            // multiplied by 5; one more carry into h1 brings h0 back into range.
            h0 = d0 & 0x03ffffffL;
            h1 = (d1 += d0 >> 26) & 0x03ffffffL;
            h2 = (d2 += d1 >> 26) & 0x03ffffffL;
            h3 = (d3 += d2 >> 26) & 0x03ffffffL;
            h4 = (d4 += d3 >> 26) & 0x03ffffffL;
            h0 += (d4 >> 26) * 5L;
            h1 += h0 >> 26;
            h0 &= 0x03ffffffL;
        }

        // Completes the carry chain after the last block, so every limb is reduced before the
        // final comparison.
        h2 += h1 >> 26;
        h1 &= 0x03ffffffL;
        h3 += h2 >> 26;
        h2 &= 0x03ffffffL;
        h4 += h3 >> 26;
        h3 &= 0x03ffffffL;
        h0 += (h4 >> 26) * 5L;
        h4 &= 0x03ffffffL;
        h1 += h0 >> 26;
        h0 &= 0x03ffffffL;

        // Computes g = h + 5 - 2^130, which is negative exactly when h is already below the
        // modulus.
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26);
        g0 &= 0x03ffffffL;
        long g2 = h2 + (g1 >> 26);
        g1 &= 0x03ffffffL;
        long g3 = h3 + (g2 >> 26);
        g2 &= 0x03ffffffL;
        long g4 = h4 + (g3 >> 26) - (1L << 26);
        g3 &= 0x03ffffffL;

        // The arithmetic shift of g4 gives all ones when g is negative and zero otherwise, so h is
        // either kept or replaced by g without a branch. Example: for empty input h is zero and g4
        // is -2^26, so the mask is all ones and h stays zero.
        long mask = g4 >> 63;
        h0 = (h0 & mask) | (g0 & ~mask);
        h1 = (h1 & mask) | (g1 & ~mask);
        h2 = (h2 & mask) | (g2 & ~mask);
        h3 = (h3 & mask) | (g3 & ~mask);
        h4 = (h4 & mask) | (g4 & ~mask);

        // The last 16 key bytes form s, which is added after reduction; s1 to s3 are reused here
        // as plain 32-bit words.
        long s0 = readUnsignedInt(16, key);
        s1 = readUnsignedInt(20, key);
        s2 = readUnsignedInt(24, key);
        s3 = readUnsignedInt(28, key);

        // Repacks the five 26-bit limbs into four 32-bit words at bit offsets 0, 32, 64 and 96,
        // then adds s with carries. The carry out of h3 is dropped, so the tag is (h + s) mod
        // 2^128.
        h0 += h1 << 26;
        h0 &= 0xffffffffL;
        h1 >>= 6;
        h1 += h2 << 20;
        h1 &= 0xffffffffL;
        h2 >>= 12;
        h2 += h3 << 14;
        h2 &= 0xffffffffL;
        h3 >>= 18;
        h3 += h4 << 8;
        h3 &= 0xffffffffL;
        h0 += s0;
        h1 += s1 + (h0 >> 32);
        h0 &= 0xffffffffL;
        h2 += s2 + (h1 >> 32);
        h1 &= 0xffffffffL;
        h3 += s3 + (h2 >> 32);
        h2 &= 0xffffffffL;
        h3 &= 0xffffffffL;

        byte[] mac = new byte[16];
        writeUnsignedInt(0, h0, mac);
        writeUnsignedInt(4, h1, mac);
        writeUnsignedInt(8, h2, mac);
        writeUnsignedInt(12, h3, mac);

        return mac;
    }

    /**
     * Cache for isInstantApp: the last answer and the application context it was computed for.
     */
    public static Boolean instantAppCache;
    public static Context appContext;

    /**
     * Returns the cached answer only when the same application context object is passed again, and
     * recomputes it otherwise. Where the platform has no native check, the answer is whether the
     * context's class loader can load a specific runtime class. Being synchronized keeps the two
     * cache fields consistent with each other.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context appCtx = context.getApplicationContext();

        if (instantAppCache != null && appContext != null && appContext == appCtx) {
            return instantAppCache;
        }

        // Cleared first, so a lookup that throws leaves no old answer paired with a context.
        instantAppCache = null;

        if (PlatformSupport.supportsInstantApps()) {
            instantAppCache = appCtx.getPackageManager().isInstantApp();
        } else {
            try {
                ClassLoader cl = context.getClassLoader();
                cl.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException ex) {
                instantAppCache = false;
            }
        }
        appContext = appCtx;

        return instantAppCache;
    }
}
