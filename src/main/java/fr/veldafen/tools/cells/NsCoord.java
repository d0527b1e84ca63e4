/*
 * Pair of horizontal and vertical indexes where -1 means undefined on that axis; the constructors
 * turn any negative index into -1, but the setters store values as given. A shared instance,
 * undefined, is the fully undefined mark and is recognised by identity, while any other coordinate
 * with both axes at -1 counts as expanded. Equality and hashing use only the two indexes, and
 * serialization maps the shared instance back to itself.
 */
package fr.veldafen.tools.cells;

import java.io.Serializable;

public class NsCoord implements NsMark, Serializable {

    private int horizontal;
    private int vertical;

    protected static final NsCoord undefined = new NsCoord();

    public NsCoord(int horizontal, int vertical) {

        // A negative index such as -5 is stored as -1, so -1 is the only negative value a
        // constructor keeps.
        this.horizontal = isValidCoord(horizontal) ? horizontal : getUndefinedCoord();
        this.vertical = isValidCoord(vertical) ? vertical : getUndefinedCoord();
    }

    public NsCoord() {
        this(getUndefinedCoord(), getUndefinedCoord());
    }

    public NsCoord(int coord, boolean horizontalDirection) {
        // true puts coord on the vertical axis and leaves horizontal undefined: (4, true) gives
        // horizontal -1, vertical 4.
        this(horizontalDirection ? getUndefinedCoord() : coord, horizontalDirection ? coord : getUndefinedCoord());
    }

    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public int getVertical() {
        return vertical;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }

    /**
     * Only the shared instance answers true; new NsCoord() has the same fields but is not
     * undefined.
     */
    public boolean isUndefined() {
        return this == undefined;
    }

    public boolean isCollapsed() {
        // Both indexes must be non-negative, e.g. (2,5); one -1 makes it false.
        return !isUndefined() && horizontal >= 0 && vertical >= 0;
    }

    public boolean isExpanded() {
        // equals compares fields, so a separate coordinate at (-1,-1) is expanded while the shared
        // instance is not.
        return !isUndefined() && equals(undefined);
    }

    public final NsCoord getUndefined() {
        return undefined;
    }

    private static boolean isValidCoord(int coord) {
        return coord >= 0;
    }

    protected static int getUndefinedCoord() {
        return -1;
    }

    public boolean isHorizontalExpanded() {
        // True when only the horizontal axis is -1, e.g. (-1,4); with both at -1 the coordinate is
        // expanded instead.
        return !isUndefined() && !isExpanded() && horizontal == getUndefinedCoord();
    }

    public boolean isVerticalExpanded() {
        return !isUndefined() && !isExpanded() && vertical == getUndefinedCoord();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NsCoord)) {
            return false;
        }

        // Même objet, deux empty ou deux valeurs identiques
        return horizontal == ((NsCoord) obj).horizontal && vertical == ((NsCoord) obj).vertical;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal coordinates hash alike; (1,2) gives 9.
        return horizontal * 7 + vertical;
    }

    // The undefined mark is known by identity, so it is written as a marker that reads back as the
    // shared instance.
    private Object writeReplace() {
        return isUndefined() ? new UndefinedMarker() : this;
    }

    private static final class UndefinedMarker implements Serializable {
        private Object readResolve() {
            return undefined;
        }
    }
}
