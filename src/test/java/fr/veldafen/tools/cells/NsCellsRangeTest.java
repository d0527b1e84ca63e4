/*
 * Tests cell ranges. One cell gives a collapsed range, and two distinct cells give a bounded,
 * multiple one. Whole-row, whole-column and whole-sheet ends give unbounded, expanded ranges. Ends
 * of different kinds, or no ends, make an invalid range: it reads as empty, prints as {} and
 * equals every other invalid or undefined range. A serialization round trip checks that ranges
 * come back equal, or with the same flags.
 */
package fr.veldafen.tools.cells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class NsCellsRangeTest {

    @Test
    void collapsedAndMultipleRangesOfCells() {
        NsCellsRange single = new NsCellsRange(2, 5);
        assertTrue(single.isCollapsed());
        assertTrue(single.isBounded());
        assertFalse(single.isMultiple());
        // toString writes JSON with start and end as col and row, so a single cell appears as both
        // ends; the constructor takes the column first, then the row.
        assertEquals("{\"start\":{\"col\":2,\"row\":5},\"end\":{\"col\":2,\"row\":5}}", single.toString());

        // The four-int constructor gives start (1,2) and end (3,4), equal to a range built from
        // those two NsCell objects.
        NsCellsRange block = new NsCellsRange(1, 2, 3, 4);
        assertTrue(block.isMultiple());
        assertFalse(block.isCollapsed());
        assertEquals(new NsCell(3, 4), block.getEnd());
        assertEquals(new NsCellsRange(new NsCell(1, 2), new NsCell(3, 4)), block);
        assertNotEquals(single, block);
    }

    @Test
    void wholeRowsColumnsAndSheetAreNotBounded() {
        // NsCell(4, true) marks a whole row: it reads as column -1, row 4. A range over rows 4 to
        // 6 expands horizontally and is neither bounded nor multiple.
        NsCellsRange rows = new NsCellsRange(new NsCell(4, true), new NsCell(6, true));
        assertEquals(new NsCell(-1, 4), rows.getStart());
        assertFalse(rows.isInvalid());
        assertTrue(rows.isHorizontalExpanded());
        assertFalse(rows.isBounded());
        assertFalse(rows.isMultiple());

        // With false the number is a column instead, giving a vertically expanded range.
        NsCellsRange columns = new NsCellsRange(new NsCell(3, false), new NsCell(5, false));
        assertTrue(columns.isVerticalExpanded());
        assertFalse(columns.isBounded());

        // Negative coordinates give a whole-sheet range whose start is expanded, not undefined.
        NsCellsRange sheet = new NsCellsRange(-5, -1);
        assertTrue(sheet.isExpanded());
        assertFalse(sheet.getStart().isUndefined());
        assertFalse(sheet.isBounded());
    }

    @Test
    void mismatchedEndsAreInvalidAndInvalidOrUndefinedRangesAreEmpty() {
        // A whole row paired with a cell, or a no-argument NsCell paired with a cell, mixes end
        // kinds; a range with no ends at all is invalid too.
        NsCellsRange rowToCell = new NsCellsRange(new NsCell(4, true), new NsCell(1, 1));
        NsCellsRange sheetToCell = new NsCellsRange(new NsCell(), new NsCell(1, 1));
        NsCellsRange noEnds = new NsCellsRange();
        for (NsCellsRange invalid : new NsCellsRange[] {rowToCell, sheetToCell, noEnds}) {
            assertTrue(invalid.isInvalid());
            assertTrue(invalid.isEmpty());
            assertFalse(invalid.isBounded());
            assertEquals("{}", invalid.toString());
        }
        // Invalid ranges compare equal however they were built.
        assertEquals(rowToCell, noEnds);

        // A range from a single undefined coordinate is not invalid but still empty. It equals and
        // hashes like the invalid ones, as the equals and hashCode contract requires, yet it
        // differs from a real one-cell range.
        NsCoordsRange<NsCoord> undefined = new NsCoordsRange<>(new NsCell().getUndefined());
        assertFalse(undefined.isInvalid());
        assertTrue(undefined.isEmpty());
        assertEquals(noEnds, undefined);
        assertEquals(noEnds.hashCode(), undefined.hashCode());
        assertEquals(noEnds.hashCode(), rowToCell.hashCode());
        assertNotEquals(new NsCellsRange(1, 1), undefined);

        // One defined end and one undefined end make the range invalid, in either order.
        for (NsCoordsRange<NsCoord> halfOpen : List.of(new NsCoordsRange<>(new NsCoord(1, 1), new NsCell().getUndefined()),
                new NsCoordsRange<>(new NsCell().getUndefined(), new NsCoord(1, 1)))) {
            assertTrue(halfOpen.isInvalid());
            assertTrue(halfOpen.isEmpty());
            assertFalse(halfOpen.isBounded());
            assertFalse(halfOpen.isMultiple());
        }
    }

    @Test
    void rangesSurviveSerialization() throws Exception {
        // Uses Java serialization, so ranges must be Serializable and equality must survive the
        // trip.
        NsCellsRange block = new NsCellsRange(1, 2, 3, 4);
        assertEquals(block, roundTrip(block));

        // The undefined start must come back still undefined, not turned into an expanded one.
        NsCoordsRange<?> undefined = roundTrip(new NsCoordsRange<>(new NsCell().getUndefined()));
        assertTrue(undefined.getStart().isUndefined());
        assertTrue(undefined.isEmpty());
        assertFalse(undefined.isExpanded());
    }

    /**
     * Closing the output stream flushes every byte before the input stream reads them back.
     */
    private static NsCoordsRange<?> roundTrip(NsCoordsRange<?> range) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(range);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (NsCoordsRange<?>) in.readObject();
        }
    }
}
