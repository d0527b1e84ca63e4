/*
 * Tests file validators built from semicolon-separated path prefixes. The download validator keeps
 * one list for reading and another for deletion, and the boolean argument chooses between them.
 * Paths are normalised before comparison, compared without regard to case and matched on whole
 * segments. With no usable prefix, every file is refused.
 */
package fr.veldafen.tools.validators;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class NsFileValidatorTest {

    @Test
    void downloadAndDeleteEachKeepTheirOwnPrefixes() {
        INsDownloadFileValidator validator = new NsDownloadFileValidator("/srv/data;/srv/pub", "/srv/trash");

        assertTrue(validator.validateFile(new File("/srv/data/report.csv"), false));
        assertTrue(validator.validateFile(new File("/srv/pub/a/b.txt"), false));
        assertFalse(validator.validateFile(new File("/srv/trash/old.txt"), false));
        assertTrue(validator.validateFile(new File("/srv/trash/old.txt"), true));
        assertFalse(validator.validateFile(new File("/srv/data/report.csv"), true));
    }

    @Test
    void pathsAreNormalisedAndComparedWithoutCaseOnWholeSegments() {
        // Empty entries between semicolons are skipped, and the prefix itself is normalised to
        // /srv/Data, so /srv/other is not allowed.
        INsFileValidator validator = new NsFileValidator(";;/srv/other/../Data;");

        assertTrue(validator.validateFile(new File("/srv/data")));
        assertTrue(validator.validateFile(new File("/SRV/DATA/x.txt")));
        assertTrue(validator.validateFile(new File("/srv/tmp/../data/x.txt")));
        assertFalse(validator.validateFile(new File("/srv/data/../secret/x.txt")));
        // /srv/database starts with the characters of /srv/data but not with that whole segment,
        // so it is refused.
        assertFalse(validator.validateFile(new File("/srv/database/x.txt")));
        assertFalse(validator.validateFile(new File("/srv/other/x.txt")));
    }

    @Test
    void noPrefixRejectsEveryFile() {
        assertFalse(new NsFileValidator(null).validateFile(new File("/srv/data/x.txt")));
        assertFalse(new NsFileValidator("").validateFile(new File("/srv/data/x.txt")));
        assertFalse(new NsFileValidator(";").validateFile(new File("/")));
    }
}
