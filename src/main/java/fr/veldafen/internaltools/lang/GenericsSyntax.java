package fr.veldafen.internaltools.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a type-parameter declaration such as "<T extends Number, U extends T>" against the
 * grammar below. An error is reported as a char index into the checked string, -1 meaning valid.
 * The message and declared letters are kept in fields, so one instance checks one chain at a time.
 */
public class GenericsSyntax {
	/*
	+-----------------------------------------------------------------------+
	|                     BNF Syntax for Java generics                      |
	+-----------------------------------------------------------------------+
	|   genericity:                                                         |
	|     '<' multi '>'                                                     |
	|                                                                       |
	|   multi:                                                              |
	|     mono [ ',' multi ]                                                |
	|                                                                       |
	|   mono:                                                               |
	|     upperLetter [ ' ' 'extends' bounds ]                              |
	|                                                                       |
	|   bounds:                                                             |
	|     bound [ '&' bounds ]                                              |
	|                                                                       |
	|   bound:                                                              |
	|     simpleBound ['<' genericity '>']                                  |
	|                                                                       |
	|   simpleBound:                                                        |
	|     upperLetter | fullClassName['<' genericity '>']                   |
	|                                                                       |
	|   fullClassName:                                                      |
	|     packagePath className                                             |
	|                                                                       |
	|   packagePath:                                                        |
	|     packageName ['.' packagePath]                                     |
	|                                                                       |
	+--------------------------------------------------------------------- +
	*/
	public static String GenericitySyntaxChainMustBeginWithInfChar = "Generic chain must begin with ''<'' char";
	public static String GenericitySyntaxChainMustEndWithSupChar = "Generic chain must end with ''>'' char";

	public static String GenericitySyntaxChainMustReferToAnUppercaseLetter = "Generic must refer to an upper case letter variable";
	public static String GenericitySyntaxChainVariableMustBeAnUppercaseLetter = "Generic variable must be an upper case letter";
	public static String GenericitySyntaxChainVariableMustBeASingleLetter = "Generic variable must be a single upper case letter";
	public static String GenericitySyntaxChainAlreadyDefinedGenericsLetter = "Generic variable already defined";

	public static String GenericitySyntaxChainOnlyExtendsKeyIsAllowed = "Only ''extends'' key can follow generic variable";
	public static String GenericitySyntaxChainVariableMustBeAlreadyDefined = "Generic variable must be already defined";
	public static String GenericitySyntaxChainClassNameOrGenericsMustFollowExtends = "Full class name or generic variable must follow ''extends'' key";
	public static String GenericitySyntaxChainClassNameOrGenericsMustFollowBoundSeparator = "Full class name or generic valiable must follow ''&&'' key";

	public static String GenericitySyntaxChainInvalidClassName = "Invalid full class name";
	
	String errorMessage = null;
	int errorPosition = -1;
	/**
	 * Letters declared at the top level, in declaration order; null before the first check.
	 */
	List<Character> definedGenericsLetter = null;

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Back ward compatibility for genericity chain which does not begin with a chevron '&lt;'.
	 * Otherwise syntax is verified like {@link #verifySyntax(String)}.
	 *  
	 * @param genericity String to check
	 * @return error position
	 */
	public int verifySyntaxForBackwardCompatibility(String genericity){
		// Null, empty or blank input counts as valid, and the fields from an earlier check are
		// kept.
		if (genericity == null || genericity.trim().isEmpty()){
			return -1;
		}

		if (!genericity.trim().startsWith("<")){
			// The added "<" shifts positions by one: for "t" the error is reported at 1, not 0.
			return verifySyntax("<" + genericity + ">");
		} else {
			return verifySyntax(genericity);
		}
	}

	/**
	 * Genericity chain that begins with the chevron '&lt;' char.
	 * 
	 * @param genericity String to check
	 * @return -1 if syntax is valid, or the error position in the String to check
	 */
	public int verifySyntax(String genericity){
		// Reset on every call so a previous result never leaks into this one.
		errorMessage = null;
		definedGenericsLetter = new ArrayList<Character>();

		errorPosition = genericity(genericity, true);

		// Clear defined generics list if error occurs
		if (errorPosition >= 0){
			// After a failure, getSimpleGenericityChain returns "".
			definedGenericsLetter.clear();
		}
		return errorPosition;
	}

	/**
	 * Normalize a genericity chain syntax. Return the normalized String.
	 * 
	 * <h3>Normalization rules</h3>
	 * <p>
	 * <ul>
	 * <li>Space chars are removed.</li>
	 * <li>A space is ensured around the <i>extends</i> key.</li>
	 * </ul>
	 * </p>
	 *  @param genericity String to normalize
	 *  @return the normalized String
	 *  @see #verifySyntax(String)
	 *  @see #verifySyntaxForBackwardCompatibility(String)
	 */
	public static String normalizeSyntax(String genericity){
		// " extends " is parked behind a placeholder so that removing spaces keeps it: "<T extends
		// Number, U>" gives "<T extends Number,U>". Only an extends with one space on each side is
		// kept, and tabs are not removed.
		if (genericity == null){
			return null;
		}
		// Replace all the extends, remove all space chars, then set back standard return value
		return genericity.replaceAll(" extends ", "&&&&extends&&&&")
				.replaceAll(" ","")
				.replaceAll("&&&&extends&&&&", " extends ");
	}

	/**
	 * This operation returns a String that contains the simple genericity chain from the full chain.<br>
	 * This method can be only called after a successful syntax check.<br>
	 * A simple genericity chain is composed as follow : <br>
	 * <i>
	 * <pre>
	 * 		simpleGenericityChain := "&lt;" letter ("," letter)* "&gt;"
	 * </pre> 
	 * </i>
	 * 
	 * @return string containing the simple genericity chain from the full chain
	 */
	public String getSimpleGenericityChain(){
		// Example: after checking "<T extends Number, U extends T>" this returns "<T,U>"; with no
		// declared letters it returns "".
		StringBuilder simpleGenericityChain = new StringBuilder();

		if (definedGenericsLetter != null && definedGenericsLetter.size() > 0){
			simpleGenericityChain.append('<').append(definedGenericsLetter.get(0));

			for (int index = 1; index < definedGenericsLetter.size(); index++){
				simpleGenericityChain.append(',').append(definedGenericsLetter.get(index));
			}

			simpleGenericityChain.append('>');
		}
		return simpleGenericityChain.toString();
	}
	
	
	// Translate the BNF language in Java.
	// Each operation correspond to a BNF element name.
	//----------------------------------------------
	
	private int genericity(String genericity, boolean mainLevel){
		// Positions returned are relative to this method's input; each caller adds the offset
		// where that input starts.
		int currentIndex = 0;

		if (genericity == null){
			return -1;
		}
		// Remove space char at start
		int space = spaceLength(genericity);
		// Only ' ' is skipped, so a leading tab fails the '<' check below.
		currentIndex += space;
		genericity = genericity.substring(space);

		// An empty or all-space chain is valid, so verifySyntax("") returns -1.
		if (genericity.isEmpty()){
			return -1;
		}

		if (!genericity.startsWith("<")){
			errorMessage = GenericitySyntaxChainMustBeginWithInfChar;
			return currentIndex;
		}

		genericity = genericity.trim();

		if (!genericity.endsWith(">")){
			errorMessage = GenericitySyntaxChainMustEndWithSupChar;
			// Points just past the last non-blank char: "<T" gives 2.
			return currentIndex + genericity.length();
		}

		// Accounts for the '<' skipped before the inner text.
		currentIndex++;
		// With mainLevel true, new letters are declared; with false (a bound's type arguments),
		// only letters already declared are accepted.
		int indexError = multi(genericity.substring(1, genericity.length() - 1), mainLevel);
		return indexError < 0 ? -1 : currentIndex + indexError;
	}

	private static int spaceLength(String genericity){
		int length = 0;
		while (genericity.length() > length && genericity.charAt(length) == ' '){
			length++;
		}
		return length;
	}
	
	/**
	 * Start and end chars come in pairs; firstChar reads them at index and index+1.
	 */
	private static char[] bracketsExcludeInterval = new char[] {'<', '>'};
	private static char[] emptyStopChars = new char[]{};
	private static char[] commaStopChars = new char[]{','};
	/**
	 * Find the first occurrence of the specified character, but not on a excluded interval (for example inside "&lt;" and "&gt;" char)  
	 *
	 *@param string - The chain to search in
	 *@param car - The character to find
	 *@param excludeIntervals - The intervals (given as pairs of characters) where search is disabled
	 *@param stopChars - When one of these characters is matched before the searched one, search return -1 to the caller 
	 *@return The position of the given character in the chain<br>
	 */
	private static int firstChar(String string, char car, char[] excludeIntervals, char[] stopChars){
		// first main char occurrence
		int icar = string.indexOf(car);
		if (icar < 0){
			return icar;
		}

		// If not interval nor stop chars, we have matched the given character
		if (excludeIntervals.length == 0 && stopChars.length == 0){
			return icar;
		}

		// find the first interval
		int firstIntervalIndex = -1;
		int iFirstIntervalStart = -1;
		for (int index = 0; index < excludeIntervals.length; index+=2){
			int iInt = string.indexOf(excludeIntervals[index]);
			// store the first excluded interval and its index
			if (iInt >= 0 && (iFirstIntervalStart == -1 || iInt < iFirstIntervalStart)){
				firstIntervalIndex = index;
				iFirstIntervalStart = iInt;
			}
		}

		// find the first stop character
		int firstStopChar = -1;
		for (int index=0; index < stopChars.length; index++){
			int iStop = string.indexOf(stopChars[index]);
			
			if (iStop >= 0 && (firstStopChar < 0 || iStop < firstStopChar)){
				firstStopChar = iStop;
			}
		}
		
		// A stop char before any interval limits the search: car counts only if it comes before
		// that stop char.
		if (firstStopChar != -1 && (iFirstIntervalStart == -1 || iFirstIntervalStart > firstStopChar)){
			return icar < firstStopChar ? icar : -1; 
		} else {
			if (iFirstIntervalStart != -1 && icar > iFirstIntervalStart){
				// the character follows the start of the first interval: search again after its end
				int iFirstIntervalEnd = string.indexOf(excludeIntervals[firstIntervalIndex+1]);
				if (iFirstIntervalEnd < 0 ){
					// no end found
					return -1;
				} else {
					// The search resumes after the first end char; in "Map<K,V>, U" the ',' at 5
					// is skipped and 8 is returned.
					icar = firstChar(string.substring(iFirstIntervalEnd + 1), car, excludeIntervals, stopChars);
					return icar < 0 ? icar : iFirstIntervalEnd + 1 + icar;
				}
			} else {
				// The character is before any excluded interval
				return icar;
			}
		}
	}
	
	private int multi(String multi, boolean mainLevel){
		int currentIndex = 0;
		
		// Remove starting spaces
		int space = spaceLength(multi);
		currentIndex += space;
		multi = multi.substring(space);
		
		// Splits at the first comma outside <...>, so type arguments such as "Map<K,V>" stay
		// inside one parameter.
		int virgule = firstChar(multi, ',', bracketsExcludeInterval, emptyStopChars);
		
		String mono = virgule < 0 ? multi : multi.substring(0, virgule);
		int indexError = mono(mono, mainLevel);
		
		if (indexError >=0 ){
			return currentIndex + indexError;
		} else if (virgule >= 0){
			// The head is checked and its letter declared before the tail, so "<T, U extends T>"
			// passes and "<U extends T, T>" fails.
			indexError = multi(multi.substring(virgule + 1), mainLevel);
			if (indexError >= 0){
				// The tail's error is shifted by the head length plus the comma.
				return currentIndex + virgule + 1 + indexError;
			}
		}
		return -1;
	}
	
	private int mono(String mono, boolean mainLevel){
		int currentIndex = 0;
		
		// Remove starting spaces
		int space = spaceLength(mono);
		currentIndex += space;
		mono = mono.substring(space);
		
		if (mono.length() == 0) {
			errorMessage = GenericitySyntaxChainMustReferToAnUppercaseLetter;
			return currentIndex;
		}
		
		char letter = mono.charAt(0);
		// Character.isUpperCase accepts any Unicode uppercase letter, not only A-Z.
		if (!Character.isUpperCase(letter)){
			errorMessage = GenericitySyntaxChainVariableMustBeAnUppercaseLetter;
			return currentIndex;
		}
		
		// At the top level a letter may be declared only once.
		if (mainLevel && definedGenericsLetter.contains(letter)){
			errorMessage = GenericitySyntaxChainAlreadyDefinedGenericsLetter;
			return currentIndex;
		}
		
		// Inside type arguments a letter must already be declared, so a nested "String" fails:
		// nested arguments can only be declared letters.
		if (!mainLevel && !definedGenericsLetter.contains(letter)){
			errorMessage = GenericitySyntaxChainVariableMustBeAlreadyDefined;
			return currentIndex;
		}
		
		// Reduce to trail part
		currentIndex++;
		mono = mono.substring(1);
		
		if (mono.trim().length() == 0){
			if (mainLevel){
				// A letter alone, such as "T", is declared with no bound.
				definedGenericsLetter.add(letter);
			}
			return -1;
		}
		
		// Needed one space char
		if (mono.charAt(0) != ' '){
			// Reached for "TT" with the error at 1, since a variable is a single letter.
			errorMessage = GenericitySyntaxChainVariableMustBeASingleLetter;
			return currentIndex;
		}
		
		// Remove possible additional space 
		space = spaceLength(mono);
		currentIndex += space;
		mono = mono.substring(space);
		
		if (!mono.startsWith("extends")){
			errorMessage = GenericitySyntaxChainOnlyExtendsKeyIsAllowed;
			return currentIndex;
		}

		// Remove "extends" key
		space = "extends".length();
		currentIndex += space;
		mono = mono.substring(space);
		
		// check extends key separator
		if (!mono.isEmpty() && mono.charAt(0) != ' '){
			// Reached for "T extendsX"; a bare "T extends" passes here and fails the empty check
			// below.
			errorMessage = GenericitySyntaxChainOnlyExtendsKeyIsAllowed;
			return currentIndex;
		}
		
		// Remove possible space char
		space = spaceLength(mono);
		currentIndex += space;
		mono = mono.substring(space);
		
		if (mono.isEmpty()){
			errorMessage = GenericitySyntaxChainClassNameOrGenericsMustFollowExtends;
			return currentIndex;
		}

		// Remove possible space char
		space = spaceLength(mono);
		currentIndex += space;
		mono = mono.substring(space);
		
		int indexError = bounds(mono);
		if (indexError >= 0){
			return currentIndex + indexError;
		}
		
		// The letter is declared only after its bounds pass, so "T extends T" fails as undeclared.
		if (mainLevel){
			definedGenericsLetter.add(letter);
		}
				
		return -1;
	}

	
	private int bounds(String bounds){
		int currentIndex = 0;
		
		// Remove starting spaces
		int space = spaceLength(bounds);
		currentIndex += space;
		bounds = bounds.substring(space);
		
		// Splits at '&' outside <...>. A top-level ',' before the '&' stops the search, and the
		// whole text is then one bound.
		int nextBound = firstChar(bounds, '&', bracketsExcludeInterval, commaStopChars);
		
		String bound = nextBound < 0 ? bounds : bounds.substring(0, nextBound);
		int indexError = bound(bound);
		
		if (indexError >= 0){
			return currentIndex + indexError;
		} else if (nextBound >= 0){
			// A doubled "&&" leaves an empty bound after the first '&', which fails.
			indexError = bounds(bounds.substring(nextBound+1));
			if (indexError >= 0){
				return currentIndex + nextBound + 1 + indexError;
			}
		}
		return -1;
	}
	
	private int bound(String bound){
		int currentIndex = 0;
		
		// Remove starting spaces
		int space = spaceLength(bound);
		currentIndex += space;
		bound = bound.substring(space);

		// Remove possible end spaces
		bound = bound.trim();

		// An empty bound fails. A single char is read as a type variable, so a one-letter class
		// name is rejected.
		if (bound.length() == 0){
			errorMessage = GenericitySyntaxChainClassNameOrGenericsMustFollowBoundSeparator;
			return currentIndex;
		} else if (bound.length() == 1){ 
			// Only letter
			char letter = bound.charAt(0);
			
			if (!definedGenericsLetter.contains(letter)){
				errorMessage = GenericitySyntaxChainVariableMustBeAlreadyDefined;
				return currentIndex;
			}
			// Good case
		} else {
			// Type arguments start at the first '<'; the text before it is the class name.
			int subGen = bound.indexOf('<');
			
			String fullClassName = (subGen < 0 ? bound : bound.substring(0, subGen)).trim();

			int indexError = fullClassName(fullClassName);
			if (indexError >= 0){
				return currentIndex + indexError;
			}
			
			// Type arguments are checked as a nested genericity with mainLevel false.
			if (subGen >= 0){
				// Sub generic
				indexError = genericity(bound.substring(subGen),false);
				if (indexError >= 0){
					// subGen is relative to the bound after its leading spaces, which currentIndex
					// already counts.
					return currentIndex + subGen + indexError;
				}	
			}
		}
		return -1;
	}
	
	private int fullClassName(String fullClassName){
		int currentIndex = 0;
		
		// Splits at the last '.'; packagePath checks the prefix segment by segment.
		int lastPoint = fullClassName.lastIndexOf('.');
		
		String className = lastPoint < 0 ? fullClassName : fullClassName.substring(lastPoint+1);
		if (lastPoint >= 0){
			int indexError = packagePath(fullClassName.substring(0, lastPoint));
			if (indexError >= 0){
				return currentIndex + indexError;
			}
		}

		int indexError = className(className);
		if (indexError >= 0){
			// With no '.', lastPoint is -1, so lastPoint + 1 adds 0.
			return currentIndex + lastPoint + 1 + indexError;
		}
		
		return -1;
	}
	
	private int className(String className){
		return javaIdentifier(className);
	}
	
	private int packagePath(String packagePath){
		int currentIndex = 0;
		
		int lastPoint = packagePath.lastIndexOf('.');
		
		String packageName = lastPoint < 0 ? packagePath : packagePath.substring(lastPoint+1);
		if (lastPoint >= 0){
			int indexError = packagePath(packagePath.substring(0, lastPoint));
			if (indexError >= 0){
				return currentIndex + indexError;
			}
		}
		int indexError = packageName(packageName);
		if (indexError >= 0){
			// Example: for "java..List" the empty segment is reported at 5, the second '.'.
			return currentIndex + lastPoint + 1 + indexError;
		}
		return -1;
	}
	
	private int packageName(String packageName){
		return javaIdentifier(packageName);
	}
	
	private int javaIdentifier(String javaIdentifier){
		int currentIndex = 0;
		
		if (javaIdentifier == null || javaIdentifier.isEmpty()){
			errorMessage = GenericitySyntaxChainInvalidClassName;
			return currentIndex;
		}
		
		// Uses Java's identifier char classes, so '$', '_' and non-ASCII letters pass.
		if (!Character.isJavaIdentifierStart(javaIdentifier.charAt(currentIndex))){
			errorMessage = GenericitySyntaxChainInvalidClassName;
			return currentIndex;
		}
		
		currentIndex++;
		while (currentIndex < javaIdentifier.length()){
			if (!Character.isJavaIdentifierPart(javaIdentifier.charAt(currentIndex))){
				errorMessage = GenericitySyntaxChainInvalidClassName;
				return currentIndex;
			}
			currentIndex++;
		}
		
		return -1;
	}
}
