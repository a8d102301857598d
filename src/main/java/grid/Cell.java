package grid;

import java.util.ArrayList;

public final class Cell extends c5.a_2 {
    public ArrayList occupants = new ArrayList(3);
    public int index;
    public Token currentToken;

    static {
        // Reads the shared instance so its class gets initialized.
        k6.a_2 instance = k6.a_2.g;
    }

    public Cell(float centerX, float centerY, float width, float height) {
        super(centerX, centerY, width, height);
        this.index = -1;

        // The list is empty, so this loop never runs.
        for(e5.a_2 sprite : new ArrayList<e5.a_2>(4)) {
            sprite.X = 3.0f;
        }
    }

    /**
     * Detaches the token from its previous cell first, so moving it leaves no stale entry there.
     */
    public final void addOccupant(Token token) {
        this.currentToken = token;
        Cell cell = token.cell;
        if (cell != null) {
            cell.occupants.remove(token);
        }

        token.cell = this;
        // Keeps a token added twice to the same cell from being listed twice.
        if (!this.occupants.contains(token)) {
            this.occupants.add(token);
        }

        token.r = this.r;
        token.M = true;
        token.N = true;
        token.C(this.s);
    }

    @Override
    public final String toString() {
        return String.format("Cell(%s, %s): %s, %s", this.r, this.s, this.x, this.y);
    }
}
