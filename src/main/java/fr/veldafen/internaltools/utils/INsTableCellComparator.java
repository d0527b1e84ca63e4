/*
 * Combines a Comparator over any Object with Serializable in one type.
 */
package fr.veldafen.internaltools.utils;

import java.io.Serializable;
import java.util.Comparator;

public interface INsTableCellComparator extends Comparator<Object>, Serializable {}
