/*
 * An image sprite placed on the grid that keeps its starting centre, its current and target grid
 * coordinates, and the cell holding it.
 */
package grid;

import buffer.BufferManager;
import sprite.ImageSprite;
import texture.TextureRegion;

public class Token extends ImageSprite {
    public Cell cell;
    public int column;
    public int row;
    public int targetColumn;
    public int targetRow;
    public int moveSteps;
    public boolean moved;
    public float initialX;
    public float initialY;

    public Token(float centerX, float centerY, TextureRegion textureRegion, BufferManager body) {
        super(centerX, centerY, textureRegion, body);
        this.moveSteps = 2;
        this.initialX = centerX;
        this.initialY = centerY;
    }

    /**
     * Needs cell set, as Cell.addOccupant does; otherwise cell.toString() throws
     * NullPointerException.
     */
    @Override
    public final String toString() {
        return this.column + ", " + this.row + " now at " + this.targetColumn + "," + this.targetRow + " cell is " + this.cell.toString();
    }
}
