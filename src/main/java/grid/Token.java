package grid;

import m5.c_2;

import b6.d_2;

import v1.g1_2;

public class Token extends c_2 {
    public Cell cell;
    public int column;
    public int row;
    public int targetColumn;
    public int targetRow;
    public int moveSteps;
    public boolean moved;
    public float initialX;
    public float initialY;

    public Token(float centerX, float centerY, d_2 textureRegion, g1_2 body) {
        super(centerX, centerY, textureRegion, body);
        // Starts at two; initialX and initialY keep the position given at construction.
        this.moveSteps = 2;
        this.initialX = centerX;
        this.initialY = centerY;
    }

    /**
     * Throws NullPointerException while the token has no cell.
     */
    @Override
    public final String toString() {
        return this.column + ", " + this.row + " now at " + this.targetColumn + "," + this.targetRow + " cell is " + this.cell.toString();
    }
}
