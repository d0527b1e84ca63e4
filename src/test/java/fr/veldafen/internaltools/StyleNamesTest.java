/*
 * Checks isInStylename on three names: "InBulletList" is accepted, while "Default" and the
 * all-lowercase "ingridview" are refused.
 */
package fr.veldafen.internaltools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StyleNamesTest {

    @Test
    void onlyTheInNamesMatchAndCaseCounts() {
        assertTrue(StyleNames.isInStylename("InBulletList"));
        assertFalse(StyleNames.isInStylename("Default"));
        assertFalse(StyleNames.isInStylename("ingridview"));
    }
}
