/*
 * Declares a file check whose boolean flag separates delete requests from downloads.
 */
package fr.veldafen.tools.validators;

import java.io.File;

public interface INsDownloadFileValidator {
	public static final String DownloadFileValidatorId = "DownloadFileValidatorId";

	boolean validateFile(File file, boolean deleteAsked);
}
