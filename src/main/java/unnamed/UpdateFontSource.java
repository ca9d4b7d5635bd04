/*
 * Immutable event pairing an index with a FontSourceItem, with value equality on both fields.
 */
package unnamed;

public final class UpdateFontSource implements FontSourceEvent {
    public final int index;
    public final FontSourceItem item;

    public UpdateFontSource(int index, FontSourceItem item) {
        // A null item throws NullPointerException here, so item is never null afterwards.
        item.getClass();
        this.index = index;
        this.item = item;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFontSource)) {
            return false;
        }
        UpdateFontSource updatefontsource = (UpdateFontSource) other;
        return this.index == updatefontsource.index && Objects2.areEqual(this.item, updatefontsource.item);
    }

    public final int hashCode() {
        // Equal events get equal hashes: the item hash plus 31 times index, so index 2 with item
        // hash 10 gives 72.
        return this.item.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    public final String toString() {
        return "UpdateFontSource(index=" + this.index + ", item=" + this.item + ")";
    }
}
