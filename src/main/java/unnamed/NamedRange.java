/*
 * Holds a name with start and end indexes and an integer priority.
 */
package unnamed;

public final class NamedRange {
    public final String name;
    public final int start;
    public final int end;
    public final int priority;

    public NamedRange(String name, int startIndex, int endIndex) {
        super();
        this.name = name;
        this.start = startIndex;
        this.end = endIndex;
        // Ranges built with this constructor get priority -1.
        this.priority = -1;
    }

    /**
     * The argument order differs from the other constructor: the three ints come before the name.
     */
    public NamedRange(int start, int end, int priority, String name) {
        super();
        this.name = name;
        this.start = start;
        this.end = end;
        this.priority = priority;
    }
}
