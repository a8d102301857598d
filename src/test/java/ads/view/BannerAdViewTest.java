/*
 * Checks that the banner takes the size of its one visible child and centres it within the bounds
 * it is given, and that it measures to nothing once the child is gone. A helper builds the banner
 * without running a constructor and fills ViewGroup's child array directly, so the measure and
 * layout calls work on that single child.
 */
package ads.view;

import static org.junit.Assert.*;

import android.view.*;
import android.view.View.MeasureSpec;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

import sun.misc.Unsafe;

// The only constructor passes a null context, which this platform's View refuses, so the banner is
// allocated without it and its child is planted where ViewGroup keeps its children.
@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
    /**
     * An upper bound of 1000 on both axes, loose enough that the child's 300 by 50 fits unchanged.
     */
    private static final int AT_MOST = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);

    private static BannerAdView banner(View child) throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // allocateInstance runs no constructor or field initializer, so nothing in the banner or
        // its View and ViewGroup bases is set beyond what the next two lines plant.
        BannerAdView banner = (BannerAdView) ((Unsafe) f.get(null)).allocateInstance(BannerAdView.class);
        ReflectionHelpers.setField(banner, "mChildren", new View[] {child});
        // The count must match the array, since ViewGroup walks its children only up to
        // mChildrenCount.
        ReflectionHelpers.setField(banner, "mChildrenCount", 1);
        return banner;
    }

    @Test
    public void measuresToVisibleChildAndCentresIt() throws Exception {
        View child = new View(RuntimeEnvironment.getApplication());
        child.setLayoutParams(new ViewGroup.LayoutParams(300, 50));
        BannerAdView banner = banner(child);
        banner.onMeasure(AT_MOST, AT_MOST);
        assertEquals(300, banner.getMeasuredWidth());
        assertEquals(50, banner.getMeasuredHeight());
        // Bounds 100..420 by 0..100 give a 320 by 100 box; the child lands at (320 - 300) / 2 = 10
        // and (100 - 50) / 2 = 25, in the banner's own coordinates, not offset by the left edge of
        // 100.
        banner.onLayout(true, 100, 0, 420, 100);
        assertEquals(10, child.getLeft());
        assertEquals(25, child.getTop());
        // With the child gone the ad size is asked for; none is had, so the banner measures empty.
        child.setVisibility(View.GONE);
        banner.onMeasure(AT_MOST, AT_MOST);
        // Measured sizes are never negative, so a zero sum means width and height are both zero.
        assertEquals(0, banner.getMeasuredWidth() + banner.getMeasuredHeight());
    }
}
