/*
 * Holds stack items and lays them out as one vertical column. Each item's horizontal position
 * comes from the strategy's horizontal alignment, and the column's top edge from its vertical
 * alignment. The class registers itself as the base class's selection and arrange handler. It
 * clears the active item and the reset target after acting on them, so repeated calls do nothing.
 */
package ui.stack;

import util.EnumOrdinals;

import motion.Movable;

import layout.AbstractStackLayout;
import layout.Arrangeable;
import layout.Resettable;
import layout.Selectable;

import strategy.DefaultLayoutStrategy;
import strategy.LayoutStrategy;
import strategy.StackLayoutStrategy;

import ui.item.StackItemView;

import names.AlignmentNames;
import names.GravityNames;

import ui.decor.StackItem;

import viewport.LayoutHost;

import java.util.ArrayList;

public final class StackLayout extends AbstractStackLayout implements Selectable, Arrangeable {

    public ItemFilter filter;

    public StackItemView activeItem;

    public interface ItemFilter {
        boolean accept(StackItemView item);
    }
    
    public final ArrayList<StackItemView> items = new ArrayList<>();

    public LayoutStrategy layoutStrategy = new DefaultLayoutStrategy();

    public StackLayout(LayoutHost host) {
        super(host);
        // The base class calls back into this object for selection and arrangement.
        selectionHandler = this;
        arrangeHandler = this;
    }

	public final void addItem(StackItem view) {
		// Only items feeds layoutItems; addChild and children keep the base class in step.
		items.add(view);
        addChild(view);
		children.add(view);
	}

    @Override
    public void cancelPending() {
        if (activeItem != null) {
            activeItem.cancel();
            // Cleared so a second cancelPending does not cancel the same item twice.
            activeItem = null;
        }
    }
    
	@Override
	public final void attachTarget(Resettable target) {
		throw null;
	}

    @Override
    public final void release() {
        if (target != null) {
            target.reset();
            target = null;
        }
    }

	public final void layoutItems() {
		// layoutStrategy must hold a StackLayoutStrategy by now, or this cast throws
		// ClassCastException.
		StackLayoutStrategy strategy = (StackLayoutStrategy) layoutStrategy;
		// Spacing is counted only between items: heights 40, 40, 20 with spacing 10 give 2 * 10 +
		// 100 = 120.
		int last = items.size() - 1;
		float itemsHeight = 0.0F;
		for (int i = last; i >= 0; i--) {
			itemsHeight += items.get(i).getHeight();
		}
		// height of all items plus the spacing between them
		strategy.contentHeight = last * strategy.spacing + itemsHeight;
		int size = items.size();
		float above = 0.0F;
		for (int i = 0; i < size; i++) {
			Movable item = items.get(i);
			float width = getWidth();
			float itemWidth = items.get(i).getWidth();
			// x is the item's center. In a 300-wide layout, a 100-wide item gets x = 50 for
			// ordinal 0, 150 for ordinal 1 and 250 for ordinal 2.
			int horizontal = EnumOrdinals.ordinal(strategy.horizontalAlignment);
			float x;
			if (horizontal == 0) {
				x = itemWidth * 0.5F;
			} else if (horizontal == 1) {
				x = width * 0.5F;
			} else if (horizontal == 2) {
				x = width - itemWidth * 0.5F;
			} else {
				throw new IllegalArgumentException(new StringBuilder("Unexpected ").append(int.class.getSimpleName())
						.append(" with value: '").append(AlignmentNames.nameOf(strategy.horizontalAlignment)).append("'.").toString());
			}
			// y is the top of the stack and grows upward. Ordinal 0 keeps the full height, and
			// ordinal 2 sets y to the content height, which puts the bottom at 0. For ordinal 1,
			// height 200 and content 120 give 160, which centers the stack.
			float y = getHeight();
			int vertical = EnumOrdinals.ordinal(strategy.verticalAlignment);
			if (vertical == 1) {
				y = y * 0.5F + strategy.contentHeight * 0.5F;
			} else if (vertical == 2) {
				y = strategy.contentHeight;
			} else if (vertical != 0) {
				throw new IllegalArgumentException(new StringBuilder("Unexpected ").append(int.class.getSimpleName())
						.append(" with value: '").append(GravityNames.nameOf(strategy.verticalAlignment)).append("'.").toString());
			}
			// items are stacked downward from the aligned top edge
			float itemHeight = item.getHeight();
			// With top 140, heights 40, 40 and 20 and spacing 10, the centers are 120, 70 and 30:
			// each item sits below the heights and spacings of the items before it.
			item.setPosition(x + 0.0F, y - 0.5F * itemHeight - above + 0.0F);
			// Moves the next item down by this item's height plus one spacing.
			above += itemHeight + strategy.spacing;
		}
	}

}
