package fr.veldafen.tools.text;

/**
 * Type d'espace caractérisant les limites d'un texte
 */
public enum WhiteSpaceType {
	/**
	 * Espace normal, les espaces contigus sont fusionnés et le saut de ligne suit les mots
	 */
	normal, 
	/**
	 * Espace formaté schéma prédéfini : les espaces contigus ne sont PAS fusionnés et le saut de ligne n'est pas autorisé
	 */
	pre, 
	/**
	 * Pas de gestion d'espace ni de saut de ligne
	 */
	nowrap, 
	/**
	 * Espace formaté schéma prédéfini : les espaces contigus ne sont PAS fusionnés et le saut de ligne suit les mots
	 */
	prewrap, 
	/**
	 * Espace formaté schéma prédéfini : les espaces contigus SONT fusionnés et le saut de ligne suit les mots
	 */
	preline, 
	/**
	 * Espace hérité du schéma contenant
	 */
	inherit;
	
	/**
	 * Convertit le type en valeur CSS (ex. prewrap devient pre-wrap)
	 */
	public static String toCssValue(WhiteSpaceType type)
	{
		String ws = type.toString();
        // The length test leaves plain pre unchanged; only prewrap and preline gain a hyphen, e.g.
        // preline becomes pre-line, while other names are returned as they are.
        if (ws.startsWith("pre") && ws.length() > 3)
        	ws = "pre-" + ws.substring(3);
		
		return ws;
	}
}
