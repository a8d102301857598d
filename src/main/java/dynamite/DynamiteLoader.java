/*
 * Static helpers prepare directories and files, and a lookup finds or starts a dedicated loader
 * thread whose context class loader is then cached. getClassLoader calls
 * getThreadContextClassLoader, which first gets that thread through findOrCreateLoaderThread and
 * then reads its context loader. The thread and the loader sit in volatile static fields shared by
 * every caller. resolveFile builds on getOrCreateFile, which builds on ensureDirectory. Instances
 * also serve as a factory of empty sorted sets, a JSON-to-stream converter and a task runner.
 */
package dynamite;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import adsdk.Consumer;
import adsdk.Factory;
import adsdk.IoUtils;
import adsdk.JsonStreamConverter;
import adsdk.LockObject;
import adsdk.Registry;
import adsdk.Task;

public class DynamiteLoader implements Factory, JsonStreamConverter, Consumer {

  /**
   * Two separate instances of the same class; neither declares instance state of its own.
   */
  public static final DynamiteLoader primaryInstance = new DynamiteLoader();
  public static final DynamiteLoader secondaryInstance = new DynamiteLoader();
  public static final LockObject lock = new LockObject(0);
  public static final Registry registry = new Registry();
  public static final byte[] emptyBytes = new byte[0];
  /**
   * Cached result of getClassLoader; it stays null until a lookup returns a non-null loader, so a
   * failed lookup is tried again.
   */
  public static volatile ClassLoader classLoader;
  /**
   * Thread found or started by findOrCreateLoaderThread, kept so later lookups skip the
   * thread-group scan; while it is null the scan runs again.
   */
  public static volatile Thread loaderThread;

  /**
   * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException,
   * then hands off to the Kotlin runtime's platform implementation.
   */
  public static final void addSuppressed(Throwable throwable, Throwable exception) {
    Intrinsics.checkNotNullParameter(throwable, "<this>");
    Intrinsics.checkNotNullParameter(exception, "exception");
    if(throwable != exception) {
      kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
    }

  }

  /**
   * With deleteFirst, a plain file sitting at the path is removed so that mkdirs can create a
   * directory there; an existing directory is left as it is.
   */
  public static void ensureDirectory(File file, boolean deleteFirst) {
    if(deleteFirst && file.exists() && !file.isDirectory()) {
      file.delete();
    }

    if(!file.exists()) {
      file.mkdirs();
    }

  }

  /**
   * Returns parent/name after making sure that directory exists, or null when name is null or
   * empty; e.g. (/data, "cache") yields /data/cache.
   */
  public static File getOrCreateFile(File parent, String name) {
    if(TextUtils.isEmpty(name)) {
      parent = null;
    } else {
      File dir = new File(parent, name);
      ensureDirectory(dir, false);
      parent = dir;
    }

    return parent;
  }

  /**
   * Creates baseDir/path as a directory but not the final file; e.g. ("cache", "a.bin", /data)
   * gives /data/cache/a.bin, and an empty path or name gives null.
   */
  public static File resolveFile(String path, String name, File baseDir) {
    if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
      baseDir = getOrCreateFile(baseDir, path);
      baseDir = new File(baseDir, name);
    } else {
      baseDir = null;
    }

    return baseDir;
  }

  /**
   * Returns null when no loader thread could be found or created, or when its context loader
   * cannot be read.
   */
  public static synchronized ClassLoader getThreadContextClassLoader() {
    ClassLoader loader = null;
    if (loaderThread == null)
      loaderThread = findOrCreateLoaderThread();

    Thread thread = loaderThread;
    Object result = loader;
    if(thread != null) {
      synchronized (thread) {
        // A SecurityException is logged under the DynamiteLoaderV2CL tag and leaves the result
        // null.
        try {
          loader = thread.getContextClassLoader();
        } catch (SecurityException e) {
          String message = String.valueOf(e.getMessage());
          String text;
          if(message.length() != 0) {
            text = "Failed to get thread context classloader ".concat(message);
          } else {
            text = new String("Failed to get thread context classloader ");
          }

          Log.w("DynamiteLoaderV2CL", text);
        }
      }

      result = loader;
    }

    return (ClassLoader)result;
  }

  // Reuses the "GmsDynamite" thread of the "dynamiteLoader" group, creating the group and thread when missing.
  public static synchronized Thread findOrCreateLoaderThread() {
    // The search starts from the main thread's group, so a new loader group is made its child; if
    // that group is null, the method returns null.
    ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
    if (mainGroup == null) {
      return null;
    }
    Thread thread = null;
    synchronized (Void.class) {
      try {
        int groupCount = mainGroup.activeGroupCount();
        ThreadGroup[] groups = new ThreadGroup[groupCount];
        // enumerate(ThreadGroup[]) recurses, so a group nested anywhere below the main group is
        // found; the first one named dynamiteLoader is used.
        mainGroup.enumerate(groups);
        ThreadGroup loaderGroup = null;
        int groupIndex = 0;
        while (true) {
          if (groupIndex >= groups.length) {
            break;
          }

          ThreadGroup group = groups[groupIndex];
          if ("dynamiteLoader".equals(group.getName())) {
            loaderGroup = group;
            break;
          }

          ++groupIndex;
        }
        if (loaderGroup == null)
          loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
        Thread[] threads = new Thread[loaderGroup.activeCount()];
        // enumerate(Thread[]) also recurses into subgroups; the first thread with the wanted name
        // is reused.
        loaderGroup.enumerate(threads);
        int threadIndex = 0;
        while (true) {
          if (threadIndex >= threads.length) {
            break;
          }
          Thread candidate = threads[threadIndex];
          if ("GmsDynamite".equals(candidate.getName())) {
            thread = candidate;
            break;
          }

          ++threadIndex;
        }
        if (thread == null) {
          thread = new LoaderThread(loaderGroup);
          // The new thread's context loader is cleared before it starts;
          // getThreadContextClassLoader later reads this same field back.
          thread.setContextClassLoader(null);
          thread.start();
        }
      } catch (SecurityException e) {
        String message = String.valueOf(e.getMessage());
        String text;
        if (message.length() != 0) {
          text = "Failed to enumerate thread/threadgroup ".concat(message);
        } else {
          text = new String("Failed to enumerate thread/threadgroup ");
        }
        Log.w("DynamiteLoaderV2CL", text);
      }
    }

    return thread;
  }

  /**
   * Only a non-null loader is cached, so a null result from getThreadContextClassLoader is looked
   * up again on the next call.
   */
  public static synchronized ClassLoader getClassLoader() {
    if(classLoader == null) {
      classLoader = getThreadContextClassLoader();
    }

    return classLoader;
  }

  /**
   * Overwrites the file and returns false on any IOException; the stream is closed in every case.
   * An empty array leaves an empty file and returns true.
   */
  public static boolean writeBytes(File file, byte[] data) {
    FileOutputStream out = null;

    try {
      out = new FileOutputStream(file);
      out.write(data);
      out.flush();
    } catch (IOException e) {
      return false;
    } finally {
      IoUtils.closeQuietly(out);
    }

    return true;
  }

  /**
   * Depth-first delete that still tries every child after one fails. Example: for a directory with
   * files a and b where a cannot be deleted, b is still removed, the directory delete fails
   * because it is not empty, and the result is false. A missing file counts as success.
   */
  public static boolean deleteRecursively(File file) {
    if(!file.exists()) {
      return true;
    } else {
      int allDeleted = 1;
      File[] content = file.listFiles();
      if(content != null) {
        for(File child : content) {
          // The recursive call runs before the flag is tested, so the flag only records failures
          // and never stops the walk; a null entry also counts as a failure.
          if(child != null && deleteRecursively(child) && allDeleted != 0) {
            allDeleted = 1;
          } else {
            allDeleted = 0;
          }
        }
      }

      // The file itself is always tried; true needs both this delete and every child to succeed.
      return file.delete() && allDeleted != 0;
    }
  }


  @Override
  public Object create() {
    // Each call returns a new, empty TreeSet that uses natural ordering.
    return new TreeSet<>();
  }


  @Override
  public Object convert(JSONObject object) {
    // The object's current JSON text is encoded as UTF-8 into a new in-memory stream on each call.
    return new ByteArrayInputStream(object.toString().getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Throws ClassCastException unless target is a Task.
   */
  @Override
  public void accept(Object target) {
    ((Task)target).run();
  }
}
