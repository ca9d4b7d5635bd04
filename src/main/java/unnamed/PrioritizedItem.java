/*
 * Orders items by priority alone, lowest first; sortIndex and tag play no part, and comparing with
 * another type throws ClassCastException.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {
    public final int priority;
    public int sortIndex;
    public String tag;

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.priority, ((PrioritizedItem) obj).priority);
    }

    public PrioritizedItem(int priority) {
        this.priority = priority;
    }
}
