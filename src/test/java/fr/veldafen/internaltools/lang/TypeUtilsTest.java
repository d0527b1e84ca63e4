/*
 * Tests three reflective helpers. The first resolves a generic supertype's type argument from a
 * concrete subclass. The second converts a string or enum value to an enum constant with a
 * fallback. The third reads and writes a public field by name.
 */
package fr.veldafen.internaltools.lang;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.veldafen.tools.box.BorderType;
import fr.veldafen.tools.sort.SortRectangles.OrderAlgorithm;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class TypeUtilsTest {

    /**
     * Fixes a type argument on both a superclass and an interface, so resolution is checked
     * through each path.
     */
    static class Names extends ArrayList<String> implements Comparable<Names> {
        public int compareTo(Names other) {
            return 0;
        }
    }

    @Test
    void genericParametersResolveFromTheSubclass() {
        // Comparable<Names> resolves to Names itself and ArrayList<String> to String, one class
        // per type parameter.
        assertArrayEquals(new Class<?>[] {Names.class}, TypeUtils.resolveGenericParameter(Comparable.class, Names.class));
        assertArrayEquals(new Class<?>[] {String.class}, TypeUtils.resolveGenericParameter(ArrayList.class, Names.class));
    }

    @Test
    void valueOfFallsBackOnTheGivenOrTheEnumsDefault() {
        // The string is trimmed but matched case-sensitively: " Solid " works, while "solid" and
        // null fall back to the given default; an enum value is returned as is.
        assertEquals(BorderType.Solid, TypeUtils.valueOf(BorderType.class, " Solid ", BorderType.None));
        assertEquals(BorderType.Dotted, TypeUtils.valueOf(BorderType.class, BorderType.Dotted, BorderType.None));
        assertEquals(BorderType.None, TypeUtils.valueOf(BorderType.class, "solid", BorderType.None));
        assertEquals(BorderType.None, TypeUtils.valueOf(BorderType.class, null, BorderType.None));
        // Without a default, an unknown name gives null for BorderType but None for
        // OrderAlgorithm, so this fallback depends on the enum type.
        assertNull(TypeUtils.valueOf(BorderType.class, "nope"));

        assertEquals(OrderAlgorithm.SlicedStructuredOrder, TypeUtils.valueOf(OrderAlgorithm.class, "SlicedStructuredOrder"));
        assertEquals(OrderAlgorithm.None, TypeUtils.valueOf(OrderAlgorithm.class, "nope"));
    }

    @Test
    void publicFieldsAreSetAndRead() {
        NsWrapper<String> wrapper = new NsWrapper<>("a");
        TypeUtils.setField("w", wrapper, "b");
        assertEquals("b", wrapper.getWrapped());
        assertEquals("b", TypeUtils.getField("w", wrapper));

        // A missing field name is ignored on write and reads as null, and so does a null target
        // object.
        TypeUtils.setField("missing", wrapper, "c");
        assertEquals("b", TypeUtils.getField("w", wrapper));
        assertNull(TypeUtils.getField("missing", wrapper));
        assertNull(TypeUtils.getField("w", null));
    }
}
