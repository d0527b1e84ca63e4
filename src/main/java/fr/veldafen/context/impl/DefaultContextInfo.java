/*
 * Holds a global and a user context object and turns them into strings on demand; the thread id
 * comes from the calling thread and is not stored.
 */
package fr.veldafen.context.impl;

import fr.veldafen.context.IContextInfo;

public class DefaultContextInfo implements IContextInfo {

    private Object globalContext;
    private Object userContext;


    @Override
    public final String getThreadId(){
        return String.valueOf(Thread.currentThread().getId());
    }

    @Override
    public String getGlobalContext() {
        // String.valueOf gives the text "null" when unset, whereas getUserContext returns a real
        // null.
        return String.valueOf(globalContext);
    }

    @Override
    public String getUserContext() {
        if (userContext == null) return null;
        return String.valueOf(userContext);
    }

    @Override
    public String dumpContext() {
        // Unset fields print as null, e.g. an unset user context and global "g" give "null g".
        return userContext + " " + globalContext;
    }

    @Override
    public void setGlobalContext(Object globalContext) {
        this.globalContext = globalContext;
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

  
}
