/*
 * Keeps one IContextInfo per thread in a static thread-local: store sets it, get reads it, reset
 * removes it.
 */
package fr.veldafen.context;

import fr.veldafen.internaltools.NsThreadLocal;

public class NsContext {
    
    private static NsThreadLocal<IContextInfo> contexts = new NsThreadLocal<IContextInfo>();
    
    public static void storeContext(IContextInfo context){
        contexts.set(context);
    }
    
    /**
     * Returns null on a thread where storeContext has not run, or after a reset.
     */
    public static IContextInfo getContext(){
        return contexts.get();
    }
    
    public static void resetContext(){
        contexts.remove();
    }
}
