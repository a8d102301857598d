/*
 * Returns the package that owns a known string resource, as the runtime resources report it. If
 * that resource is not found, it falls back to the context's own package name.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.torretix.biblepicturepuzzle.R;

public final class PackageNameResolver {
  public static String resolvePackageName(Context context) {
    String resource;
    try {
      Resources resources = context.getResources();
      resource = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException rx) {
      resource = context.getPackageName();
    }
    return resource;
  }
}
