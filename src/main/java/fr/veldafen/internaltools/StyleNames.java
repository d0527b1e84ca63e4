/*
 * Style names, with a test for whether a string names one of the "In" styles.
 */
package fr.veldafen.internaltools;

public enum StyleNames {
    Default,
    
    InGridView,
    InListView,
    InTreeView,
    InToolbar,
    InBulletList;
    
    /**
     * Case-sensitive; Default gives false, and a null argument throws NullPointerException.
     */
    public static boolean isInStylename(String styleName){
        return  styleName.equals(InGridView.toString())
                || styleName.equals(InListView.toString()) 
                || styleName.equals(InTreeView.toString()) 
                || styleName.equals(InToolbar.toString()) 
                || styleName.equals(InBulletList.toString());
    }

}
