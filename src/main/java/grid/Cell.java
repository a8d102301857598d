/*
 * A grid cell is a box that tracks the tokens placed on it. addOccupant takes a token out of its
 * previous cell's list and snaps it to this cell, so moves made through it keep a token listed
 * only in its latest cell.
 */
package grid;

import java.util.ArrayList;

import color.RgbaColor;
import entity.Entity;
import shapes.Box;

public final class Cell extends Box {
    /**
     * Tokens placed here; addOccupant never adds one twice.
     */
    public ArrayList occupants = new ArrayList(3);
    public int index;
    /**
     * The token added most recently, set even when it was already listed.
     */
    public Token currentToken;

    static {
        // Reads the shared instance so its class gets initialized.
        RgbaColor instance = RgbaColor.BACKGROUND;
    }

    public Cell(float centerX, float centerY, float width, float height) {
        super(centerX, centerY, width, height);
        this.index = -1;

        // The list is empty, so this loop never runs.
        for(Entity sprite : new ArrayList<Entity>(4)) {
            sprite.posX = 3.0f;
        }
    }

    public final void addOccupant(Token token) {
        this.currentToken = token;
        Cell cell = token.cell;
        if (cell != null) {
            cell.occupants.remove(token);
        }

        token.cell = this;
        if (!this.occupants.contains(token)) {
            this.occupants.add(token);
        }

        // x goes straight into the field, so both transform-dirty flags are raised by hand; y goes
        // through setY.
        token.posX = this.posX;
        token.localToParentDirty = true;
        token.parentToLocalDirty = true;
        token.setY(this.posY);
    }

    @Override
    public final String toString() {
        return String.format("Cell(%s, %s): %s, %s", this.posX, this.posY, this.width, this.height);
    }
}
