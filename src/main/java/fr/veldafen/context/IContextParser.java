/*
 * Contract for turning a user context object into an IContextInfo.
 */
package fr.veldafen.context;

public interface IContextParser {
    public IContextInfo parse(Object context);
}
