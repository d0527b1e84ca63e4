/*
 * Enumerates thirteen comparisons a filter detail applies, from Contains and Equals to ordering
 * tests.
 */
package fr.veldafen.tools.filter;

public enum ComparisonType {
    Contains,
    Equals,
    StartsWith,
    True,
    False,
    Before,
    After,
    BeforeOrEquals,
    AfterOrEquals,
    LessThan,
    LessThanOrEquals,
    GreaterThanOrEquals,
    GreaterThan;
}
