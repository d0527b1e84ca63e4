package fr.veldafen.context;

import fr.veldafen.context.impl.DefaultContextInfo;

import java.util.HashMap;
import java.util.Map;

public class ContextInfoFactory {
    
    /**
     * Keyed by the exact user context class, one parser per class; a later registration replaces
     * the earlier one.
     */
    private final static Map<Class<?>, IContextParser> parsers = new HashMap<>();
    
    /**
     * Add or replace a parser for a specified user context class.<br />
     * This register is not synchronized.
     * 
     * @param objectContextClass the user object class to register.
     * @param contextParser the parser to use to extract specified user context.
     */
    public static void registerParser(Class<?> objectContextClass, IContextParser contextParser) {
        parsers.put(objectContextClass, contextParser);
    }
    
    /**
     * Get the default internal context form.<br />
     * A new instance of DefaultContextInfo is fabricated every time.
     * 
     * @return the created DefaultContextInfo instance.
     */
    public static IContextInfo getDefaultContextInfo(){
        return new DefaultContextInfo();
    }
    
    /**
     * Build an IContextInfo instance corresponding to the given user context.
     * 
     * @param object the user context to extract.
     * @return the internal context form of the corresponding user context.
     */
    public static IContextInfo parseContext(Object object){
        if (object == null) return getDefaultContextInfo();
        
        Class<? extends Object> clazz = object.getClass();
        // An exact class match is tried first, so it wins over any registered supertype or
        // interface.
        IContextParser parser = parsers.get(clazz);
        if (parser == null){
            // looking for a parser that accept this
            for (Map.Entry<Class<?>, IContextParser> entry : parsers.entrySet()) {
                // When several registered types are supertypes of clazz, HashMap iteration order
                // decides which parser is used.
                if (entry.getKey().isAssignableFrom(clazz)){
                    return entry.getValue().parse(object);
                }
            }
            // No parser
            return getDefaultContextInfo();
        }
        return parser.parse(object);
    }
    
}
