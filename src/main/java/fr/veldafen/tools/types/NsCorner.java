package fr.veldafen.tools.types;

/**
 * Enumérations des coins d'un rectangle
 *
 */
public enum  NsCorner 
{
	/**
	 * Caractéristiques par défaut
	 */
	Default, 
	/**
	 * Côté supérieur gauche
	 */
	TopLeft, 
	/**
	 * Côté supérieur droit
	 */
	TopRight, 
	/**
	 * Côté inférieur gauche
	 */
	BottomLeft, 
	/**
	 * Côté inférieur droit
	 */
	BottomRight;

    
    public boolean isLeft()
    {
    	// Default counts as the top-left corner, so both isLeft and isTop return true for it.
    	return equals(Default) || equals(TopLeft) || equals(BottomLeft);
     }
    
    public boolean isTop()
    {
    	return equals(Default) || equals(TopLeft) || equals(TopRight);
    }
}
