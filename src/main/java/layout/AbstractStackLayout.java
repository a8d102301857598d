/*
 * A scene spanning the host's bounds that turns a press and a matching release on the same item
 * into a choice passed to the layout's filter. On every release the selection handler's pending
 * item is cancelled, whether or not a choice is made. reset cancels that pending item and releases
 * the arrange handler, so both handlers must be set first.
 */
package layout;

import android.view.MotionEvent;

import java.util.ArrayList;

import input.TouchEvent;
import scene.Scene;
import ui.decor.StackItem;
import ui.stack.StackLayout;
import viewport.LayoutHost;

/**
 * A scene over the camera that holds the items of a stack layout. A press on an item holds it as
 * the active item; a release on the same item hands it to the layout's filter.
 */
public abstract class AbstractStackLayout extends Scene implements Resettable {
    public final LayoutHost host;
    public final ArrayList<StackItem> children = new ArrayList<>();
    public Selectable selectionHandler;
    public Arrangeable arrangeHandler;
    public Resettable target;

    public AbstractStackLayout(LayoutHost host) {
        this.host = host;
    }

    public final void addChild(StackItem item) {
        attachChild(item);
    }

    public final float getWidth() {
        return host.xMax - host.xMin;
    }

    public final float getHeight() {
        return host.yMax - host.yMin;
    }

    @Override
    public void reset() {
        selectionHandler.cancelPending();
        arrangeHandler.release();
    }

    @Override
    public final boolean onSceneTouchEvent(TouchEvent event) {
        // The cast requires every instance to be a StackLayout; any other subclass throws
        // ClassCastException on its first touch.
        StackLayout layout = (StackLayout) this;
        StackItem touched = null;
        for (StackItem item : children) {
            if (item.contains(event.x, event.y)) {
                // There is no break: when items overlap, the last one in children that holds the
                // point wins.
                touched = item;
            }
        }
        // Moves are ignored and only press and release act, yet every touch is consumed.
        if (event.action == MotionEvent.ACTION_DOWN) {
            layout.activeItem = touched;
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Example: a press on A, a drag, then a release on B gives false, so nothing is
            // chosen.
            boolean chosen = touched != null && touched == layout.activeItem;
            selectionHandler.cancelPending();
            if (chosen && layout.filter != null) {
                layout.filter.accept(touched);
            }
        }
        return true;
    }
}
