/*
 * Enumerates three axis kinds: None, Alphabetic or Numeric.
 */
package fr.veldafen.tools.cells;

public enum NsAxisType {
    None,
    Alphabetic,
    Numeric
}
