/*
 * Serializable state of one puzzle: its picture, score, hint count, solved flag and saved tiles.
 */
package app.scene2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import grid.SavedTile;

public final class SaveData implements Serializable {
    public String pictureName;
    public int score;
    public int hintCount;
    public boolean solved;
    public List<SavedTile> tiles = new ArrayList<>(20);
}
