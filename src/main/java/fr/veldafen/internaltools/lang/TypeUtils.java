/*
 * Static helpers that resolve generic type arguments through TypeResolver, convert arbitrary
 * values to enum constants with a fallback, and read or write public fields by reflection. The
 * enum conversion without an explicit default asks defaultValueOf, which takes the default from
 * the enum's first constant when the enum implements EnumDefaultValueProvider. Lookup and
 * conversion failures return the default or null, or leave the object unchanged, rather than
 * throwing.
 */
package fr.veldafen.internaltools.lang;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import net.jodah.typetools.TypeResolver;

/**
 * Classe utilitaire sur les types
 */
public class TypeUtils {

    /**
     * genericClass is cast to Type so the TypeResolver overload taking a Type is called; the
     * result is the raw classes of its type parameters as resolved from subClass.
     */
    public static Class<?>[] resolveGenericParameter(Class<?> genericClass, Class<?> subClass) {
        return TypeResolver.resolveRawArguments((Type) genericClass, subClass);
    }

    /**
     * An instance of enumType is returned as is; otherwise its trimmed toString is matched against
     * constant names, so " Solid " with BorderType gives Solid, while "solid" matches nothing and
     * def is returned.
     */
    public static <T extends Enum<T>> T valueOf(Class<T> enumType, Object value, T def) {

        if (enumType == null)
            return def;

        if (enumType.isInstance(value))
            return (T) value;

        T res = def;

        try {
            // A null value makes Enum.valueOf throw NullPointerException and an unknown name
            // throws IllegalArgumentException; both are caught so res keeps def.
            res = Enum.valueOf(enumType, value == null ? null : value.toString().trim());
        } catch (IllegalArgumentException | NullPointerException ex) {
        }

        return res;
    }

    /**
     * Same conversion with the default from defaultValueOf, which is null unless the enum
     * implements EnumDefaultValueProvider.
     */
    public static <T extends Enum<T>> T valueOf(Class<T> enumType, Object value) {
        return valueOf(enumType, value, defaultValueOf(enumType));
    }

    private static <T extends Enum<T>> T defaultValueOf(Class<T> enumType) {

        // Rechercher la valeur par défaut d'une enum
        if (EnumDefaultValueProvider.class.isAssignableFrom(enumType)) {

            T[] constants = enumType.getEnumConstants();

            if (constants == null || constants.length == 0)
                return null;

            T firstConstant = constants[0];

            // The first constant only serves as the holder of defaultValue(); what it returns, not
            // the constant itself, becomes the default.
            return (T) ((EnumDefaultValueProvider<?>) firstConstant).defaultValue();
        }

        return null;
    }

    /**
     * getClass().getField finds public fields only, inherited ones included; a missing field or a
     * value of the wrong type leaves o unchanged without error.
     */
    public static void setField(String field, Object o, Object f) {

        if (o == null)
            return;

        Class<?> clazz = o.getClass();

        try {
            Field fieldClazz = clazz.getField(field);

            fieldClazz.set(o, f);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    /**
     * Returns null both when the lookup fails and when the field holds null.
     */
    public static Object getField(String field, Object o) {

        if (o == null)
            return null;

        Class<?> clazz = o.getClass();

        try {
            Field fieldClazz = clazz.getField(field);

            return fieldClazz.get(o);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
        }

        return null;
    }

    //region Interface
    public interface EnumDefaultValueProvider<T extends Enum<T>> {

        T defaultValue();
    }
    //endregion
}
