package fr.veldafen.tools.text;

/**
 * Enumération des types de gestion de débordement d'un texte : affichage d'ellipsis (...) ou tronquage
 */
public enum TextOverflowType {
	/**
	 * Affichage de "..." si le texte déborde son conteneur 
	 */
	ellipsis,
	/**
	 * Tronquage brut du texte si il déborde de son conteneur
	 */
	clip
}
