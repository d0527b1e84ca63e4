/*
 * Action a filter message asks for on a column: Filter or Erase.
 */
package fr.veldafen.tools.filter;

public enum FilterAction {
    Filter,
    Erase
}
