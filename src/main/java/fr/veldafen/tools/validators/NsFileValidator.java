/*
 * Accepts a file only if its normalized, lower-cased absolute path equals or lies under one of the
 * configured base paths. The constructor splits the list on ';', drops empty entries and
 * normalizes each entry once; validateFile normalizes the candidate the same way, so both sides
 * compare as plain strings.
 */
package fr.veldafen.tools.validators;

import java.io.File;

public class NsFileValidator implements INsFileValidator
{
	private String[] allowedFilePaths = null;
	
	// allowedFilePaths : liste de préfixes de chemins autorisés, séparés par ';'
	public NsFileValidator(String allowedFilePaths)
	{
		if (allowedFilePaths != null && !allowedFilePaths.isEmpty())
		{
	        String[] paths = allowedFilePaths.split(";");
	        int count = 0;
	        for(String path : paths)
	        	if (!path.isEmpty())
	        		count++;
	        this.allowedFilePaths = new String[count];
	        count = 0;
	        for(String path : paths)
	        {
	        	if (!path.isEmpty())
	        	{
		        	File file = new File(path);
		        	// chemin normalisé pour éliminer les segments ".."
		        	this.allowedFilePaths[count] = file.getAbsoluteFile().toPath().normalize().toString().toLowerCase();
		        	count++;
	        	}
	        }
		}
	}
	
	@Override
	public boolean validateFile(File file) 
	{
		// A null or empty configuration leaves the array null, so every file is rejected.
		if (allowedFilePaths == null)
			return false;
		
    	String filePath = file.getAbsoluteFile().toPath().normalize().toString().toLowerCase();
    	for (String path : allowedFilePaths)
    	{
    		if (isWithin(filePath, path))
    			return true;
    	}
		return false;
	}
	
	private static boolean isWithin(String filePath, String basePath)
	{
		if (filePath.equals(basePath))
			return true;
		// The appended separator stops a base such as /data from matching /database.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}
}
