package fr.veldafen.copyright;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

public final class NsCopyrightUtils {

	private static final String dateToken = "@ye@";

	public static final String readTextCopyRight(){
	    return readCopyRightContent("copyright.txt");
	}

	public static final String readHtmlCopyRight(){
	    return readCopyRightContent("copyright.html");
	}

	private static String readCopyRightContent(String localFileName){
	    // The name has no leading slash, so the resource is looked up in NsCopyright's own
	    // package.
	    try (InputStream stream = NsCopyright.class.getResourceAsStream(localFileName);
	    		Scanner scanner = new Scanner(stream);){
	        // The \A delimiter matches only at the start of input, so next() returns the whole
	        // stream as one token; an empty resource yields "".
	        scanner.useDelimiter("\\A");
	        String content = scanner.hasNext() ? scanner.next() : "";
	        content = content.replaceAll(dateToken, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
	        return content;
	    } catch (IOException ex) {
	        return null;
	    }
	}
}
