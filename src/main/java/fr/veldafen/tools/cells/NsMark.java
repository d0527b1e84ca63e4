/*
 * Contract for a range end that can be undefined, collapsed or expanded.
 */
package fr.veldafen.tools.cells;

import fr.veldafen.copyright.NsCopyright;

@NsCopyright
public interface NsMark {

    NsMark getUndefined();

    boolean isUndefined();

    boolean isCollapsed();

    boolean isExpanded();
}
