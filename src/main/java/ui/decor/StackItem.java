/*
 * Wrapper box that takes its view's size at construction, attaches the view as a child, and passes
 * id and cancel straight to the view, so a layout moves the wrapper alone.
 */
package ui.decor;

import entity.Entity;
import shapes.Box;
import ui.item.StackItemView;

/**
 * Holds an item view in a stack layout: placed by the layout, it carries the view (drawn at its
 * centre) and answers for it.
 */
public final class StackItem extends Box implements StackItemView {
    public final StackItemView view;

    public StackItem(StackItemView view) {
        super(0, 0, view.getWidth(), view.getHeight());
        this.view = view;
        // The cast requires every view to also be an Entity.
        attachChild((Entity) view);
    }

    @Override
    public final int getId() {
        return view.getId();
    }

    @Override
    public final void cancel() {
        view.cancel();
    }
}
