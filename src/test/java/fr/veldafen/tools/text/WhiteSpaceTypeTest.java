/*
 * Checks the CSS text of white-space constants: prewrap and preline get a hyphen after "pre",
 * while pre and nowrap come out as their names.
 */
package fr.veldafen.tools.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WhiteSpaceTypeTest {

    @Test
    void onlyPrewrapAndPrelineGainAHyphen() {
        assertEquals("pre-wrap", WhiteSpaceType.toCssValue(WhiteSpaceType.prewrap));
        assertEquals("pre-line", WhiteSpaceType.toCssValue(WhiteSpaceType.preline));
        assertEquals("pre", WhiteSpaceType.toCssValue(WhiteSpaceType.pre));
        assertEquals("nowrap", WhiteSpaceType.toCssValue(WhiteSpaceType.nowrap));
    }
}
