/*
 * Event wrapping one DowngradeItem. The constructor rejects a null item through getClass, and
 * equals, hashCode and toString all depend only on that item. Two events with equal items
 * therefore behave as the same key.
 */
package unnamed;

public final class StartDowngrade implements DowngradeEvent {
    public final DowngradeItem item;

    public StartDowngrade(DowngradeItem item) {
        item.getClass();
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof StartDowngrade)) {
            return false;
        }
        return Objects2.areEqual(this.item, ((StartDowngrade)obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "StartDowngrade(item=" + this.item + ")";
    }
}
