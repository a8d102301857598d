/*
 * Checks that the resolver reports the app's own package even when the context claims another
 * name, so the answer does not come from the context's getPackageName.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PackageNameResolverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resolvesThePackageOfTheStringResource() {
        // The anonymous wrapper overrides only getPackageName, leaving resources and everything
        // else to the real application.
        assertEquals(app.getPackageName(), PackageNameResolver.resolvePackageName(new ContextWrapper(app) {
            @Override public String getPackageName() { return "other.app"; }
        }));
    }
}
