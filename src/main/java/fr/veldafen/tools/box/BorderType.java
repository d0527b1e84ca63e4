/*
 * Enumerates nine border style constants, with None first.
 */
package fr.veldafen.tools.box;

public enum BorderType {
    None,
    Solid,
    Dotted,
    Double,
    Dashed,
    Ridge,
    Outset,
    Inset,
    Groove;
}
