/*
 * Checks that toNative gives the constant's name in lowercase, for both a role and an attribute.
 */
package fr.veldafen.tools.org.w3c.aria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RoleTest {

    @Test
    void nativeValuesAreLowerCaseNames() {
        assertEquals("menuitemcheckbox", Role.MENUITEMCHECKBOX.toNative());
        assertEquals("activedescendant", Attribute.ACTIVEDESCENDANT.toNative());
    }
}
