/*
 * Pair of strings in which first is required, since a null value throws on getClass(), and second
 * may be null.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super();
        first.getClass();
        this.first = first;
        this.second = second;
    }
}
