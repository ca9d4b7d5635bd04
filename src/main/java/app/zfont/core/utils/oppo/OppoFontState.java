package app.zfont.core.utils.oppo;

/**
 * What OppoFontService copies and where: set by the Oppo/Realme changer before it starts the
 * service, read by the service's polling runnable.
 */
public class OppoFontState {
    /** Set when the user cancels from the notification; the pending copy is then skipped. */
    public static boolean stopped;
    /** Display name shown in the notification. */
    public static String fontName;
    /** Theme folder the theme store creates for the downloaded theme; ends with a separator. */
    public static String themeDir;
    /** The font file to copy into themeDir/font/. */
    public static String sourceFontPath;
    /** File name the copy gets inside themeDir/font/. */
    public static String fontFileName;
}
