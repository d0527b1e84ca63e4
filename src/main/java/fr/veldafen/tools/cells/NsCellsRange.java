/*
 * Range whose two ends are NsCell values, built from cells or from column and row numbers, and
 * printed as JSON-like text.
 */
package fr.veldafen.tools.cells;

import fr.veldafen.copyright.NsCopyright;

@NsCopyright
public class NsCellsRange extends NsCoordsRange<NsCell> {

    public NsCellsRange() {
    }

    public NsCellsRange(int column, int row) {
        this(new NsCell(column, row));
    }

    public NsCellsRange(NsCell cell) {
        super(cell);
    }

    /**
     * Arguments are corners in left, top, right, bottom order: (0,0,2,3) gives start column 0, row
     * 0 and end column 2, row 3.
     */
    public NsCellsRange(int leftColumn, int topRow, int rightColumn, int bottomRow) {
        this(new NsCell(leftColumn, topRow), new NsCell(rightColumn, bottomRow));
    }

    public NsCellsRange(NsCell start, NsCell end) {
        super(start, end);
    }

    public NsCell getStart() {
        return super.getStart();
    }

    public NsCell getEnd() {
        return super.getEnd();
    }

    @Override
    public String toString() {

        // Empty covers null ends, so {} is printed before getStart().toString() could be reached
        // on null.
        return isEmpty() ? "{}" : "{\"start\":" + getStart().toString() + ",\"end\":" + getEnd().toString() + "}";
    }
}
