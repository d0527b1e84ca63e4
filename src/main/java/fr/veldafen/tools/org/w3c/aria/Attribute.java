/*
 * Lists ARIA attribute names as upper-case constants. toNative returns the lower-cased constant
 * name and adds no prefix, so each constant must be spelled exactly as the attribute's suffix.
 */
package fr.veldafen.tools.org.w3c.aria;

public enum Attribute 
{
	ACTIVEDESCENDANT ,
	ATOMIC,
	AUTOCOMPLETE ,
	BUSY ,
	CHECKED ,
	CONTROLS ,
	DESCRIBEDBY ,
	DISABLED ,
	DROPEFFECT ,
	EXPANDED ,
	FLOWTO ,
	GRABBED ,
	HASPOPUP ,
	HIDDEN ,
	INVALID ,
	LABEL ,
	LABELLEDBY ,
	LEVEL ,
	LIVE ,
	MULTILINE ,
	MULTISELECTABLE ,
	ORIENTATION ,
	OWNS ,
	POSINSET ,
	PRESSED ,
	READONLY ,
	RELEVANT ,
	REQUIRED ,
	SELECTED ,
	SETSIZE ,
	SORT ,
	VALUEMAX ,
	VALUEMIN ,
	VALUENOW ,
	VALUETEXT ;
	
	/**
	 * Gets the lower case string representation of this attribute
	 */
	public String toNative() 
	{
		// Enum toString returns the constant name here, so LABELLEDBY becomes "labelledby".
		return this.toString().toLowerCase();
	}
}
