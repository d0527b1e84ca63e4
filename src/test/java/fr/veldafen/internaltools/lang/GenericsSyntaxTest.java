/*
 * Tests the generics declaration checker. Its verify methods return -1 on success or the
 * zero-based index of the offending character. After each call they leave behind state that is
 * read afterwards: the error message and the chain of bare type letters. JUnit makes one test
 * instance per method, so the checker is reused across every call within a test method, and each
 * call must overwrite the state of the previous one.
 */
package fr.veldafen.internaltools.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class GenericsSyntaxTest {

    private final GenericsSyntax syntax = new GenericsSyntax();

    /**
     * Besides the position and message, the helper requires an empty letters chain after a
     * failure, so a chain from an earlier successful check does not carry over.
     */
    private void assertError(String genericity, int position, String message) {
        assertEquals(position, syntax.verifySyntax(genericity), genericity);
        assertEquals(message, syntax.getErrorMessage(), genericity);
        assertEquals("", syntax.getSimpleGenericityChain(), genericity);
    }

    @Test
    void checksADeclarationAndGivesItsLetters() {
        assertEquals(-1, syntax.verifySyntax("<K, V, M extends java.util.Map<K,V> & java.io.Serializable>"));
        assertNull(syntax.getErrorMessage());
        assertEquals("<K,V,M>", syntax.getSimpleGenericityChain());

        // The backward-compatible form takes the declaration without angle brackets and still
        // yields a bracketed chain; the error for the lowercase "t" is reported at 1, not 0.
        assertEquals(-1, syntax.verifySyntaxForBackwardCompatibility("T extends Number, U extends T"));
        assertEquals("<T,U>", syntax.getSimpleGenericityChain());
        assertEquals(1, syntax.verifySyntaxForBackwardCompatibility("t"));
        assertEquals(GenericsSyntax.GenericitySyntaxChainVariableMustBeAnUppercaseLetter, syntax.getErrorMessage());

        // normalizeSyntax drops the spaces after commas and before the closing bracket, but keeps
        // the single spaces inside "T extends Number".
        assertEquals("<T extends Number,U>", GenericsSyntax.normalizeSyntax("<T extends Number, U >"));
    }

    @Test
    void errorsArePlacedOnTheOffendingChar() {
        // In "<T, U extends V>" the undeclared V sits at index 14: '<' 0, 'T' 1, ',' 2, ' ' 3, 'U'
        // 4, ' ' 5, "extends" 6 to 12, ' ' 13.
        assertError("<T, U extends V>", 14, GenericsSyntax.GenericitySyntaxChainVariableMustBeAlreadyDefined);
        assertError("<T, T>", 4, GenericsSyntax.GenericitySyntaxChainAlreadyDefinedGenericsLetter);
        // A package segment starting with a digit is refused at that segment: index 16 is the '1'
        // of "1util", just after the '.' at 15.
        assertError("<T extends java.1util.List>", 16, GenericsSyntax.GenericitySyntaxChainInvalidClassName);
        assertError("<T", 2, GenericsSyntax.GenericitySyntaxChainMustEndWithSupChar);
        assertError("T>", 0, GenericsSyntax.GenericitySyntaxChainMustBeginWithInfChar);
        assertError("<TT>", 2, GenericsSyntax.GenericitySyntaxChainVariableMustBeASingleLetter);
        assertError("<T implements Number>", 3, GenericsSyntax.GenericitySyntaxChainOnlyExtendsKeyIsAllowed);
        assertError("<T extends >", 11, GenericsSyntax.GenericitySyntaxChainClassNameOrGenericsMustFollowExtends);
        assertError("<T extends Number&&Comparable>", 18, GenericsSyntax.GenericitySyntaxChainClassNameOrGenericsMustFollowBoundSeparator);
        // Type arguments inside a bound must also be declared letters, so String, at index 29 just
        // after the '<' at 28, counts as an undeclared variable.
        assertError("<T, U extends java.util.List<String>>", 29, GenericsSyntax.GenericitySyntaxChainVariableMustBeAlreadyDefined);
        // A trailing comma fails at the '>' that follows it, index 3.
        assertError("<T,>", 3, GenericsSyntax.GenericitySyntaxChainMustReferToAnUppercaseLetter);
    }
}
