/*
 * Holds one page of font list state: the loaded items, whether more pages remain, and the current
 * page number. equals, hashCode and toString all use these three fields.
 */
package unnamed;

public final class FontState {
    public final PersistentItems items;

    public final boolean hasMore;
    public final int page;

    public FontState(PersistentItems items, boolean hasMore, int page) {
        this.items = items;
        this.hasMore = hasMore;
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontState)) {
            return false;
        }
        FontState fontState = (FontState) obj;
        if (!Objects2.areEqual(this.items, fontState.items)) {
            return false;
        }
        if (this.hasMore != fontState.hasMore) {
            return false;
        }
        return this.page == fontState.page;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields that equals compares. The items' hash times 31 goes into
        // BundleUtils.hashBoolean together with hasMore, and the page's hash is added to that
        // result.
        return Integer.hashCode(this.page) + BundleUtils.hashBoolean(this.items.hashCode() * 31, 31, this.hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FontState(items=");
        sb.append(this.items);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", page=");
        return HashUtils.appendAndClose(sb, this.page, ")");
    }

    // bit 0 of the mask selects the default empty item list
    public FontState(PersistentItems items, int i) {
        // Whatever the mask, this builds a fresh first page with hasMore true and page 1. For
        // example, mask 1 yields (EMPTY, true, 1), and mask 0 yields (items, true, 1).
        this((i & 1) != 0 ? DefaultSelection.EMPTY : items, true, 1);
    }
}
