/*
 * Identifies a tile by row, column and level and gives it value equality, so keys built separately
 * for the same tile match each other in hash maps and sets.
 */
package app.offline.model;

public class TileKey {

    public int row;
    public int col;
    public int level;

    public TileKey(int row, int col, int level) {
        this.row = row;
        this.col = col;
        this.level = level;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public int getLevel() {
        return level;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || TileKey.class != other.getClass()) {
            return false;
        }

        TileKey oKey = (TileKey) other;

        if (row != oKey.row) {
            return false;
        }

        if (col != oKey.col) {
            return false;
        }

        if (level != oKey.level) {
            return false;
        }

        return true;
    }

    /**
     * Combines the three fields with the multiplier 31: for row 1, col 2 and level 3 it gives
     * (1*31+2)*31+3 = 1026. Overflow wraps silently, which equal keys still survive.
     */
    @Override
    public int hashCode() {
        int result = row;
        result = 31 * result + col;
        result = 31 * result + level;

        return result;
    }

    /**
     * These setters change fields that equals and hashCode use, so a key changed while it is
     * stored in a HashMap or HashSet can no longer be found there.
     */
    public void setCol(int col) {
        this.col = col;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
