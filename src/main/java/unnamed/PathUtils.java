package unnamed;

/**
 * Joins path parts with exactly one "/" between them, e.g. ("system/fonts/", "Roboto.ttf") gives
 * "system/fonts/Roboto.ttf".
 */
public class PathUtils {
    public static String join(String first, String... more) {
        StringBuilder path = new StringBuilder(first);
        for (String part : more) {
            boolean endsWithSlash = path.length() > 0 && path.charAt(path.length() - 1) == '/';
            if (endsWithSlash && part.startsWith("/"))
                path.append(part, 1, part.length());
            else if (endsWithSlash || part.startsWith("/") || path.length() == 0)
                path.append(part);
            else
                path.append('/').append(part);
        }
        return path.toString();
    }
}
