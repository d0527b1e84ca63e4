/*
 * Routes each check to one of two path validators, each built from its own semicolon-separated
 * list, so delete and download permissions are granted independently.
 */
package fr.veldafen.tools.validators;

import java.io.File;

public class NsDownloadFileValidator implements INsDownloadFileValidator
{
	private INsFileValidator downloadValidator = null;
	private INsFileValidator deleteValidator = null;
	
	public NsDownloadFileValidator(String allowedDownloadFilePaths, String allowedDeleteFilePaths)
	{
		downloadValidator = new NsFileValidator(allowedDownloadFilePaths);
		deleteValidator = new NsFileValidator(allowedDeleteFilePaths);
	}
	
	@Override
	public boolean validateFile(File file, boolean deleteAsked) {
		// A file allowed for download is not thereby allowed for deletion.
		if (deleteAsked)
			return deleteValidator.validateFile(file);
		else
			return downloadValidator.validateFile(file);
	}

}
