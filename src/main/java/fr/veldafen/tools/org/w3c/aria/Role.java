/*
 * Lists WAI-ARIA role names as upper-case constants. toNative gives the lower-case form a role
 * value is written in, built only from the constant's own spelling.
 */
package fr.veldafen.tools.org.w3c.aria;

/**
 * Constants for WAI ARIA roles, with function to return the native value
 *
 */

public enum Role 
{
	ALERT ,
	ALERTDIALOG ,
	APPLICATION ,
	ARTICLE ,
	BANNER ,
	BUTTON ,
	CHECKBOX ,
	COLUMNHEADER ,
	COMBOBOX ,
	COMPLEMENTARY ,
	CONTENTINFO ,
	DEFINITION ,
	DIALOG ,
	DIRECTORY ,
	DOCUMENT ,
	FORM ,
	GRID ,
	GRIDCELL ,
	GROUP ,
	HEADING ,
	IMG ,
	LINK ,
	LIST ,
	LISTBOX ,
	LISTITEM ,
	LOG ,
	MAIN ,
	MARQUEE ,
	MATH ,
	MENU ,
	MENUBAR ,
	MENUITEM ,
	MENUITEMCHECKBOX ,
	MENUITEMRADIO ,
	NAVIGATION ,
	NOTE ,
	OPTION ,
	PRESENTATION ,
	PROGRESSBAR ,
	RADIO ,
	RADIOGROUP ,
	REGION ,
	ROW ,
	ROWGROUP ,
	ROWHEADER ,
	SCROLLBAR ,
	SEARCH ,
	SEPARATOR ,
	SLIDER ,
	SPINBUTTON ,
	STATUS ,
	TAB ,
	TABLIST ,
	TABPANEL ,
	TEXTBOX ,
	TIMER ,
	TOOLBAR ,
	TOOLTIP ,
	TREE ,
	TREEGRID ,
	TREEITEM  ;
	
	
	/**
	 * The result comes from the constant's name alone, with no separator added, so
	 * MENUITEMCHECKBOX maps to "menuitemcheckbox" and IMG to "img".
	 */
	public String toNative() 
	{
		return this.toString().toLowerCase();
	}

}
