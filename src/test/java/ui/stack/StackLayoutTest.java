/*
 * Checks where StackLayout places two items in a 480 by 800 LayoutHost under default settings,
 * then again after the StackLayoutStrategy's spacing and alignment codes are changed in place, and
 * that alignment code 4 is rejected with an IllegalArgumentException; the second test checks that
 * cancelPending and release each act only once.
 */
package ui.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import format.PixelFormat;
import options.TextureSettings;
import strategy.StackLayoutStrategy;
import texture.TextureAtlas;
import texture.TextureManager;
import texture.TextureRegion;
import ui.decor.StackItem;
import ui.item.ImageItemView;
import viewport.LayoutHost;

@RunWith(RobolectricTestRunner.class)
public class StackLayoutTest {
    /**
     * Each call makes its own 512 by 512 atlas; the region's width and height give the item its
     * size.
     */
    static StackItem item(int id, float width, float height) {
        TextureAtlas atlas = new TextureAtlas(new TextureManager(), 512, 512, PixelFormat.RGBA_8888, TextureSettings.DEFAULT);
        return new StackItem(new ImageItemView(id, new TextureRegion(atlas, 0, 0, width, height), null));
    }

    @Test
    public void itemsAreStackedByAlignmentAndSpacing() {
        StackLayout layout = new StackLayout(new LayoutHost(0, 0, 480, 800));
        StackItem wide = item(0, 200, 40);
        StackItem narrow = item(1, 100, 20);
        layout.addItem(wide);
        layout.addItem(narrow);
        // Defaults centre the stack: 240 = 480 / 2, and the posY values are 30 apart (40/2 +
        // 20/2), so no spacing is added.
        layout.layoutItems();
        assertEquals(240, wide.posX, 0);
        assertEquals(410, wide.posY, 0);
        assertEquals(380, narrow.posY, 0);

        StackLayoutStrategy strategy = (StackLayoutStrategy) layout.layoutStrategy;
        strategy.spacing = 10;
        strategy.horizontalAlignment = 3;
        strategy.verticalAlignment = 3;
        // Content height is 40 + 10 + 20 = 70; code 3 gives posX 480 − 200/2 = 380 and 480 − 100/2
        // = 430, with narrow lowest at 10 and wide at 50.
        layout.layoutItems();
        assertEquals(70, strategy.contentHeight, 0);
        assertEquals(380, wide.posX, 0);
        assertEquals(430, narrow.posX, 0);
        assertEquals(50, wide.posY, 0);
        assertEquals(10, narrow.posY, 0);

        strategy.horizontalAlignment = 1;
        strategy.verticalAlignment = 1;
        layout.layoutItems();
        // With code 1, 100 = 0 + 200/2 and 780 = 800 − 40/2.
        assertEquals(100, wide.posX, 0);
        assertEquals(780, wide.posY, 0);
        strategy.verticalAlignment = 4;
        try {
            layout.layoutItems();
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unexpected int with value: 'null'.", expected.getMessage());
        }
    }

    @Test
    public void pendingItemIsCancelledOnceAndTargetReleasedOnce() {
        StackLayout layout = new StackLayout(new LayoutHost(0, 0, 480, 800));
        layout.activeItem = item(0, 10, 10);
        layout.cancelPending();
        assertNull(layout.activeItem);
        // A second call with no active item must not throw.
        layout.cancelPending();

        AtomicInteger resets = new AtomicInteger();
        layout.target = resets::incrementAndGet;
        layout.release();
        layout.release();
        assertEquals(1, resets.get());
        assertNull(layout.target);
    }
}
