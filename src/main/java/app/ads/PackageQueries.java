/*
 * Wraps a Context's PackageManager for package and application lookups, and decides whether the
 * current binder caller is an instant app.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import util.PlatformSupport;

public final class PackageQueries {
    public final Context context;

    public PackageQueries(Context context) {
        this.context = context;
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * A caller with another uid is looked up by package name; the result is false when the
     * platform lacks instant apps or the uid has no name. When the uid is this process's own,
     * which Binder also reports outside any IPC call, the cached AdHelper.isInstantApp answer is
     * used.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            if (!PlatformSupport.supportsInstantApps()) {
                return false;
            }

            String caller = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (caller != null) {
                return context.getPackageManager().isInstantApp(caller);
            }

            return false;
        }

        return AdHelper.isInstantApp(context);
    }
}
