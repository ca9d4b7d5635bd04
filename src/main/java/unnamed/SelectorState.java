package unnamed;

public final class SelectorState {
    public final String searchQuery;
    public final StateValue items;
    public final StateValue selectedItem;

    public SelectorState(String searchQuery, StateValue items, StateValue selectedItem) {
        // items and selectedItem must be non-null, because getClass() throws NullPointerException
        // otherwise; searchQuery is not checked here.
        items.getClass();
        selectedItem.getClass();
        this.searchQuery = searchQuery;
        this.items = items;
        this.selectedItem = selectedItem;
    }

    /**
     * Each set mask bit keeps the old value instead of the argument: 1 searchQuery, 2 items, 4
     * selectedItem. For example, mask 5 replaces only items.
     */
    public static SelectorState copy(SelectorState selectorState, String searchQuery, StateValue items, StateValue selectedItem, int mask) {
        if ((mask & 1) != 0) {
            searchQuery = selectorState.searchQuery;
        }
        if ((mask & 2) != 0) {
            items = selectorState.items;
        }
        if ((mask & 4) != 0) {
            selectedItem = selectorState.selectedItem;
        }
        selectorState.getClass();
        searchQuery.getClass();
        items.getClass();
        selectedItem.getClass();
        return new SelectorState(searchQuery, items, selectedItem);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectorState)) {
                return false;
            }
            SelectorState selectorState = (SelectorState) obj;
            if (!this.searchQuery.equals(selectorState.searchQuery) || !f74.R(this.items, selectorState.items) || !f74.R(this.selectedItem, selectorState.selectedItem)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiplier of 31.
        return (((this.searchQuery.hashCode() * 31) + this.items.hashCode()) * 31) + this.selectedItem.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SelectorState(searchQuery=" + this.searchQuery + ", items=" + this.items + ", selectedItem=" + this.selectedItem + ")";
    }
}
