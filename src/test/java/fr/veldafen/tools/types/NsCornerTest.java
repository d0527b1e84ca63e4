/*
 * Lists every corner with its left and top flags in declaration order, so the test also fixes that
 * order; Default reports left and top like TopLeft.
 */
package fr.veldafen.tools.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NsCornerTest {

    @Test
    void defaultCountsAsTopLeft() {
        String sides = "";
        for (NsCorner corner : NsCorner.values()) {
            sides += corner + ":" + corner.isLeft() + "," + corner.isTop() + " ";
        }
        assertEquals("Default:true,true TopLeft:true,true TopRight:false,true BottomLeft:true,false BottomRight:false,false ", sides);
    }
}
