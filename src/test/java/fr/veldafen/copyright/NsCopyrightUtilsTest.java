package fr.veldafen.copyright;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.veldafen.tools.cells.NsCell;
import fr.veldafen.tools.cursors.NsCursor;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class NsCopyrightUtilsTest {

    @Test
    void noticesCarryTheCurrentYearAndTheAnnotationDefaultsToTheHtmlNotice() {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Rebuilds the expected notice by swapping the stored end year after "2004-" for today's.
        String html = NsCopyright.VeldaFenHtmlCopyright.replace("2004-" + NsCopyright.year, "2004-" + year);

        assertEquals(html, NsCopyrightUtils.readHtmlCopyRight());
        // The text form is expected to be the HTML notice with each eol marker replaced by a
        // newline, plus one trailing newline.
        assertEquals(html.replace(NsCopyright.eol, "\n") + "\n", NsCopyrightUtils.readTextCopyRight());
        assertEquals(NsCopyright.VeldaFenHtmlCopyright, NsCell.class.getAnnotation(NsCopyright.class).value());
        assertEquals(NsCopyright.VeldaFenHtmlCopyright, NsCursor.class.getAnnotation(NsCopyright.class).value());
    }
}
