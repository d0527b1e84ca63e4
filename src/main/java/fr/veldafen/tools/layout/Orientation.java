package fr.veldafen.tools.layout;

/**
 * Layout direction. The constants are lower case, so name() gives "vertical" or "horizontal".
 */
public enum Orientation 
{
	/**
	 * Layout is vertical  
	 */
	vertical,  
	
	/**
     * Layout is horizontal  
     */
	horizontal;
}
