/*
 * Movable item that a stack layout can identify by id and tell to cancel.
 */
package ui.item;

import motion.Movable;

/**
 * An item of a stack layout: an id the layout's filter tells apart, and a cancel for a press
 * that does not become a choice.
 */
public interface StackItemView extends Movable {
    int getId();

    void cancel();
}
