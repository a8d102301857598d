/*
 * Serializable holder of one tile's position, grid cells, start point, rotation centre and
 * rotation. Renaming or changing fields alters its Java serialization form, and older saves can
 * then no longer be read.
 */
package grid;

import java.io.Serializable;

/**
 * One slice of a saved puzzle: what saveGame writes and restorePiece reads back.
 */
public final class SavedTile implements Serializable {
    public float posX;
    public float posY;
    public int column;
    public int row;
    public float startX;
    public float startY;
    public float rotationCenterX;
    public float rotationCenterY;
    public int targetColumn;
    public int targetRow;
    public float rotation;
    public int cellIndex;
}
