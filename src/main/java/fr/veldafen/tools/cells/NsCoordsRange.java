/*
 * Range over NsCoord ends that also requires both ends to agree on whether each axis is expanded
 * on its own. isHorizontalExpanded and isVerticalExpanded read that state from the start alone,
 * and isBounded also excludes ranges expanded on a single axis.
 */
package fr.veldafen.tools.cells;

import fr.veldafen.copyright.NsCopyright;

@NsCopyright
public class NsCoordsRange<C extends NsCoord> extends NsRange<NsCoord> {

    public NsCoordsRange() {
    }

    public NsCoordsRange(C coord) {
        super(coord);
    }

    public NsCoordsRange(C start, C end) {
        super(start, end);
    }

    public C getStart() {
        return (C) super.getStart();
    }

    public C getEnd() {
        return (C) super.getEnd();
    }

    @Override
    public boolean isInvalid() {

        boolean invalid = super.isInvalid();
        // Reached only when the base checks pass, so both ends are non-null; start (-1,3) with end
        // (2,5) is invalid, while (-1,3) with (-1,7) passes.
        invalid = invalid || getStart().isHorizontalExpanded() && !getEnd().isHorizontalExpanded();
        invalid = invalid || !getStart().isHorizontalExpanded() && getEnd().isHorizontalExpanded();
        invalid = invalid || getStart().isVerticalExpanded() && !getEnd().isVerticalExpanded();
        invalid = invalid || !getStart().isVerticalExpanded() && getEnd().isVerticalExpanded();

        return invalid;
    }

    public boolean isHorizontalExpanded() {
        return !isEmpty() && getStart().isHorizontalExpanded();
    }

    public boolean isVerticalExpanded() {
        return !isEmpty() && getStart().isVerticalExpanded();
    }

    public boolean isBounded() {
        // On retire isHorizontalExpanded() && iVerticalExpanded() par rapport à la référence
        return super.isBounded() && !isHorizontalExpanded() && !isVerticalExpanded();
    }
}
