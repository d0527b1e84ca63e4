/*
 * Plain ThreadLocal subclass adding no behaviour; unset values read as null.
 */
package fr.veldafen.internaltools;

public class NsThreadLocal<T> extends ThreadLocal<T> {
}
