/*
 * Pair of start and end marks whose state follows from the marks: invalid when an end is null or
 * the ends disagree on being undefined or expanded, empty when invalid or both undefined,
 * otherwise collapsed, expanded or bounded. The no-argument constructor leaves both ends null, so
 * a new range is empty. Equality treats all empty ranges as equal and otherwise compares ends
 * pairwise, and hashCode follows the same split.
 */
package fr.veldafen.tools.cells;

import java.io.Serializable;

public abstract class NsRange<E extends NsMark> implements Serializable {

    private E start;
    private E end;

    public NsRange() {
        this(null);
    }

    public NsRange(E element) {
        this(element, element);
    }

    public NsRange(E start, E end) {
        this.start = start;
        this.end = end;
    }

    public E getStart() {
        return start;
    }

    public E getEnd() {
        return end;
    }

    public boolean isInvalid() {

        boolean invalid = false;
        // Null ends are tested first so the short-circuit stops before the mark calls below
        // dereference them.
        invalid = invalid ||  start == null || end == null;
        invalid = invalid ||  start.isUndefined() && !end.isUndefined();
        invalid = invalid ||  !start.isUndefined() && end.isUndefined();
        invalid = invalid ||  start.isExpanded() && !end.isExpanded();
        invalid = invalid ||  !start.isExpanded() && end.isExpanded();

        return invalid;
    }

    public boolean isEmpty() {
        boolean empty = isInvalid();
        empty = empty || start.isUndefined() && end.isUndefined();

        return empty;
    }

    public boolean isCollapsed() {
        // Start and end both (2,5) is collapsed; two separate (-1,-1) ends are expanded, not
        // collapsed.
        return !isEmpty() && start.isCollapsed() && start.equals(end);
    }

    public boolean isExpanded() {
        return !isEmpty() && start.isExpanded();
    }

    public boolean isBounded() {
        return !isEmpty() && !isExpanded();
    }

    /**
     * Calls isBounded through the object, so a subclass override applies; (0,0) to (2,3) is
     * multiple.
     */
    public boolean isMultiple() {
        return isBounded() && !isCollapsed();
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof NsRange)) {
            return false;
        }

        NsRange<?> r = (NsRange<?>) obj;

        // Même objet, deux empty ou deux valeurs identiques
        if (isEmpty() && r.isEmpty()) {
            return true;
        }

        if (isEmpty() && !r.isEmpty() || !isEmpty() && r.isEmpty()) {
            return false;
        }
        // Both ranges are non-empty here, so neither has a null end.
        return start.equals(r.getStart()) && end.equals(r.getEnd());
    }

    @Override
    public int hashCode() {

        // equals treats all empty ranges as equal, so their ends, null ones included, hash as 1
        // and every empty range hashes to 7 + 5 = 12.
        boolean empty = isEmpty();
        int startHash = (empty ? 1 : start.hashCode()) * 7;
        int endHash = (empty ? 1 : end.hashCode()) * 5;
        return startHash + endHash;
    }
}
