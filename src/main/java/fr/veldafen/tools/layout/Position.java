package fr.veldafen.tools.layout;

/**
 * Side of an area. The constants are declared clockwise from Top.
 */
public enum Position {
	
	/**
	 * Position is on top  
	 */
	Top,  
	
	/**
     * Position is on right  
     */
	Right,  
	
	/**
     * Position is on bottom  
     */
	Bottom,  
	
	/**
     * Position is on left  
     */
	Left;
}
