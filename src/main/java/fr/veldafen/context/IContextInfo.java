/*
 * Contract for a per-thread context that holds global and user contexts and reads them back as
 * strings.
 */
package fr.veldafen.context;

public interface IContextInfo {
    public String getThreadId();
    
    public String getGlobalContext();
    public String getUserContext();
    
    public void setGlobalContext(Object globalContext);
    public void setUserContext(Object userContext);
    
    public String dumpContext();
}
