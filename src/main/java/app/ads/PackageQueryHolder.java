/*
 * Lazily creates one process-wide PackageQueries, locking on INSTANCE so concurrent first calls
 * build only one.
 */
package app.ads;

import android.content.Context;

public final class PackageQueryHolder {
    public static PackageQueryHolder INSTANCE = new PackageQueryHolder();

    public PackageQueries packageQueries = null;

    public static PackageQueries getPackageQueries(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.packageQueries == null) {
                // Prefers the application context; whichever context arrives first is kept for all
                // later calls.
                Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.packageQueries = new PackageQueries(ctx);
            }
            return INSTANCE.packageQueries;
        }
    }
}
