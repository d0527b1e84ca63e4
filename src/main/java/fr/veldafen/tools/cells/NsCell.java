/*
 * NsCoord read as a cell, where horizontal is the column and vertical the row, printed as
 * JSON-like text.
 */
package fr.veldafen.tools.cells;

import fr.veldafen.copyright.NsCopyright;

@NsCopyright
public class NsCell extends NsCoord {

    public NsCell(int column, int row) {
        super(column, row);
    }

    public NsCell(int coord, boolean horizontalDirection) {
        super(coord, horizontalDirection);
    }

    public NsCell() {
    }

    /**
     * For example column 2, row 5 gives {"col":2,"row":5}; an undefined axis prints as -1.
     */
    public String toString() {
        return "{\"col\":" + getColumn() + ",\"row\":" + getRow() + "}";
    }

    public int getColumn() {
        return getHorizontal();
    }

    public int getRow() {
        return getVertical();
    }
}
