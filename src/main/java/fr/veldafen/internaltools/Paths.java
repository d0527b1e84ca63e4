package fr.veldafen.internaltools;

/**
 * Path value is built so that it can be used as follows : <br>
 * <code>
 *      Class.getClassLoader().getResource(IMAGES + "file_name.png").getPath()
 * </code>
 *
 */
public class Paths {
    /**
     * No leading slash, as ClassLoader.getResource expects. Every folder ends with "/", so
     * IMAGES_TREE + "a.png" gives "fr/veldafen/resources/images/tree/a.png".
     */
    private static final String IMAGES = "fr/veldafen/resources/images/";
    public static final String IMAGES_DEPRECATED = IMAGES + "deprecated/";
    public static final String IMAGES_EDIT_STATE = IMAGES + "edit_state/";
    public static final String IMAGES_TREE = IMAGES + "tree/";
    public static final String IMAGES_BLANK = IMAGES + "blank/";
    public static final String IMAGES_ENUM_IMAGE = IMAGES + "enum_image/";
}
