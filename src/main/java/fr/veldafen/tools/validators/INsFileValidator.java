/*
 * Declares a single yes-or-no check on whether a file is accepted.
 */
package fr.veldafen.tools.validators;

import java.io.File;

public interface INsFileValidator {

	boolean validateFile(File file);
}
