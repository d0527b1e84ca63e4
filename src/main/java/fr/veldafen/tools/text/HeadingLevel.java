package fr.veldafen.tools.text;

/**
 * Enumération des niveaux de titres
 *
 */
public enum HeadingLevel {
	/**
	 * Titre de niveau 1
	 */
	h1,
	/**
	 * Titre de niveau 2
	 */
	h2,
	/**
	 * Titre de niveau 3
	 */
	h3,
	/**
	 * Titre de niveau 4
	 */
	h4,
	/**
	 * Titre de niveau 5
	 */
	h5,
	/**
	 * Titre de niveau 6
	 */
	h6
}
