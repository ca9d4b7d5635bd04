package unnamed;

/**
 * Joins the parts of a path or document id as they are, with no separator added: ("root:", "a/b.ttf")
 * gives "root:a/b.ttf".
 */
public class PathJoiner {
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
