/*
 * Tests three parts of DynamiteLoader: its static file helpers and suppressed-exception helper,
 * its small functional methods, and the loader thread that getClassLoader reads from. It also
 * tests the binder proxies that marshal module-load calls. The proxy tests use a local Binder
 * whose onTransact records the transaction code and reads the arguments back under an interface
 * token. This lets each proxy call be checked for token, code and argument order. The fields code
 * and args are shared between that fake remote and check, and every transaction overwrites them.
 */
package dynamite;

import static org.junit.Assert.*;

import android.os.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsdk.Task;
import binder.IObjectWrapper;
import binder.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filesAndInterfaces() throws Exception {
        File base = tmp.getRoot(), plain = tmp.newFile("plain");
        // With true, a plain file in the way is turned into a directory; with false, as the next
        // test shows, it stays a file.
        DynamiteLoader.ensureDirectory(plain, true);
        assertTrue(plain.isDirectory());
        assertTrue(DynamiteLoader.getOrCreateFile(base, "x").isDirectory());
        // resolveFile creates the parent folders but not the file itself.
        File b = DynamiteLoader.resolveFile("a", "b", base);
        assertEquals(new File(base, "a/b"), b);
        assertTrue(b.getParentFile().isDirectory() && !b.exists());
        assertTrue(DynamiteLoader.writeBytes(b, new byte[] {1, 2}));
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(b.toPath()));
        // The folder still holds b, so the delete succeeding shows it removes contents first.
        assertTrue(DynamiteLoader.deleteRecursively(new File(base, "a")));
        assertFalse(new File(base, "a").exists());

        Throwable t = new Exception(), e = new Exception();
        DynamiteLoader.addSuppressed(t, e);
        // Adding a throwable to itself is skipped without an exception, so only e ends up
        // suppressed.
        DynamiteLoader.addSuppressed(t, t);
        assertArrayEquals(new Throwable[] {e}, t.getSuppressed());

        DynamiteLoader loader = new DynamiteLoader();
        // create returns an empty set, equal to a new TreeSet.
        assertEquals(new TreeSet<>(), loader.create());
        InputStream in = (InputStream) loader.convert(new JSONObject().put("k", "é"));
        // The JSON comes out as UTF-8 bytes; the é survives only because they are decoded with the
        // same charset.
        assertEquals("{\"k\":\"é\"}", new String(in.readAllBytes(), "UTF-8"));
        boolean[] ran = {false};
        loader.accept((Task) () -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void fileRulesAndErrorPaths() throws Exception {
        File root = tmp.getRoot(), plain = tmp.newFile("plain");
        DynamiteLoader.ensureDirectory(plain, false);
        assertTrue(plain.isFile());
        // An empty name and a null child name each give null instead of a file.
        assertNull(DynamiteLoader.getOrCreateFile(root, ""));
        assertNull(DynamiteLoader.resolveFile("a", null, root));
        // Writing bytes to a directory path is reported as false, not thrown.
        assertFalse(DynamiteLoader.writeBytes(root, new byte[1]));
    }

    @Test
    public void classLoaderComesFromTheOneGmsDynamiteThread() {
        // Both statics are cleared so the call must create the thread; this first call returns
        // null.
        DynamiteLoader.classLoader = null;
        DynamiteLoader.loaderThread = null;
        assertNull(DynamiteLoader.getClassLoader());
        Thread thread = DynamiteLoader.loaderThread;
        assertEquals("GmsDynamite", thread.getName());
        assertEquals("dynamiteLoader", thread.getThreadGroup().getName());
        assertTrue(thread.isAlive());
        ClassLoader cl = new URLClassLoader(new URL[0]);
        // Once the thread has a context class loader, getClassLoader returns it, so the earlier
        // null was not kept.
        thread.setContextClassLoader(cl);
        assertSame(cl, DynamiteLoader.getClassLoader());
        DynamiteLoader.loaderThread = null;
        // With the field cleared, the still-running thread is found again instead of a second one
        // being started.
        assertSame(thread, DynamiteLoader.findOrCreateLoaderThread());
    }

    /**
     * ctx and extra are the binders handed out by wrappers c and x; answer is what every fake
     * remote replies with.
     */
    private final IBinder ctx = new Binder(), extra = new Binder(), answer = new Binder();
    private final IObjectWrapper c = () -> ctx, x = () -> extra;
    private int code;
    private List<Object> args;

    // A remote that checks the token, reads the binder, string and int every call starts with and
    // then what tail reads, and replies with answer.
    private IBinder remote(String token, Function<Parcel, Object> tail) {
        return new Binder() {
            @Override protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code = c;
                // Parcel.enforceInterface rejects data written under another token, so a proxy
                // using the wrong token fails here.
                data.enforceInterface(token);
                args = Arrays.asList(data.readStrongBinder(), data.readString(), data.readInt(), tail.apply(data));
                // The no-exception marker comes before the binder, the order a caller reading the
                // exception header and then the binder expects.
                reply.writeNoException();
                reply.writeStrongBinder(answer);
                return true;
            }
        };
    }

    /**
     * want lists the binder, string, int and tail value in that order; the tail is null when the
     * remote's tail reads nothing.
     */
    private void check(ObjectWrapper result, int wantCode, Object... want) {
        assertSame(answer, result.binder);
        assertEquals(wantCode, code);
        assertEquals(Arrays.asList(want), args);
    }

    @Test
    public void proxiesWriteArgumentsUnderTokenAndCode() throws Exception {
        String v1 = "com.google.android.gms.dynamite.IDynamiteLoader";
        DynamiteLoaderProxy p = new DynamiteLoaderProxy(remote(v1, d -> null));
        // Both calls share one token but use different codes, 4 and 2; the tail is null because
        // nothing is written after the int.
        check(p.loadModule(c, "m", 5), 4, ctx, "m", 5, null);
        check(p.loadModuleLegacy(c, "m", 6), 2, ctx, "m", 6, null);
        p = new DynamiteLoaderProxy(remote(v1, Parcel::readStrongBinder));
        check(p.loadModuleV3(c, "m", 7, x), 8, ctx, "m", 7, extra);
        // The V2 interface has its own token, the first with V2 appended, and its own numbering,
        // so code 2 here means loadModuleV2.
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(remote(v1 + "V2", Parcel::readStrongBinder));
        check(v2.loadModuleV2(c, "m", 1, x), 2, ctx, "m", 1, extra);
        // A null wrapper arrives as a null binder.
        check(v2.loadModuleV2Flags(c, "m", 2, null), 3, ctx, "m", 2, null);
        p = new DynamiteLoaderProxy(remote(v1, Parcel::readLong));
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        check(p.loadModuleVersion(c, "m", true, 9L), 7, ctx, "m", 1, 9L);
        check(p.loadModuleVersion(c, "m", false, -1L), 7, ctx, "m", 0, -1L);
    }
}
