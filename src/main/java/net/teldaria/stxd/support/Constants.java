/*
 * Collects the string constants the app refers to by name: a database root URL, eighteen list
 * keys, Dropbox app credentials and a forum URL. Nothing here is computed, and each value is read
 * wherever its constant is used.
 */
package net.teldaria.stxd.support;

public class Constants {
    public static final String BASE_ROOT_FIREBASE = "https://database.example/";
    /**
     * The keys come in nine theory/practise pairs. Each value is the word list, then the lowercase
     * topic, then theory or practise, with no separators, so a new topic should follow the same
     * pattern.
     */
    public static final String ASD_THEORY = "listasdtheory";
    public static final String ASD_PRACTISE = "listasdpractise";
    public static final String SAFE_THEORY = "listsafetheory";
    public static final String SAFE_PRACTISE = "listsafepractise";
    public static final String ETABS_THEORY = "listetabstheory";
    public static final String ETABS_PRACTISE = "listetabspractise";
    public static final String SAP2000_THEORY = "listsap2000theory";
    public static final String SAP2000_PRACTISE = "listsap2000practise";
    public static final String XSTEEL_THEORY = "listxsteeltheory";
    public static final String XSTEEL_PRACTISE = "listxsteelpractise";
    public static final String AUTOCAD2D_THEORY = "listautocad2dtheory";
    public static final String AUTOCAD2D_PRACTISE = "listautocad2dpractise";
    public static final String AUTOCAD3D_THEORY = "listautocad3dtheory";
    public static final String AUTOCAD3D_PRACTISE = "listautocad3dpractise";
    public static final String REVIT_ARCHITECH_THEORY = "listrevitarchitechtheory";
    public static final String REVIT_ARCHITECH_PRACTISE = "listrevitarchitechpractise";
    public static final String REVIT_STRUCTURAL_THEORY = "listrevitstructuraltheory";
    public static final String REVIT_STRUCTURAL_PRACTISE = "listrevitstructuralpractise";
    /**
     * The key and secret are held as plain compile-time strings, so every build carries whatever
     * values are set here.
     */
    public static final String DROPBOX_APP_KEY = "YOUR_DROPBOX_APP_KEY";
    public static final String DROPBOX_APP_SECRET = "YOUR_DROPBOX_APP_SECRET";
    public static final String URL_MAIN_FORUM = "http://forum.example";
}
