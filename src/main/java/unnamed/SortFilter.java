/*
 * Immutable filter state of three option lists plus a showDialog flag, with helpers to clear all
 * selections and to test whether anything is selected. Changes never mutate an instance; they
 * build a new one through copy$default, whose bit mask chooses which fields come from the old
 * instance. equals, hashCode and toString all cover the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SortFilter {
    public final ImmutableListBase categories;
    public final boolean showDialog;
    public final ImmutableListBase styles;
    public final ImmutableListBase weights;

    public SortFilter(ImmutableListBase categories, ImmutableListBase styles, ImmutableListBase weights, int mask) {
        // Bits 2, 4 and 8 of mask replace categories, styles and weights with
        // DefaultSelection.EMPTY, and showDialog is always false here; for example mask 6 keeps
        // only the given weights.
        this(false, (mask & 2) != 0 ? DefaultSelection.EMPTY : categories, (mask & 4) != 0 ? DefaultSelection.EMPTY : styles, (mask & 8) != 0 ? DefaultSelection.EMPTY : weights);
    }

    public SortFilter(boolean showDialog, ImmutableListBase categories, ImmutableListBase styles, ImmutableListBase weights) {
        this.showDialog = showDialog;
        this.categories = categories;
        this.styles = styles;
        this.weights = weights;
    }

    public static SortFilter copy$default(SortFilter sortFilter, boolean showDialog, ImmutableListBase categories, ImmutableListBase styles, ImmutableListBase weights, int mask) {
        boolean newShowDialog = showDialog;
        // A set bit keeps the old value and a clear bit takes the argument: bit 1 showDialog, 2
        // categories, 4 styles, 8 weights.
        if ((mask & 1) != 0) {
            newShowDialog = sortFilter.showDialog;
        }
        ImmutableListBase newCategories = categories;
        if ((mask & 2) != 0) {
            newCategories = sortFilter.categories;
        }
        ImmutableListBase newStyles = styles;
        if ((mask & 4) != 0) {
            newStyles = sortFilter.styles;
        }
        ImmutableListBase newWeights = weights;
        if ((mask & 8) != 0) {
            newWeights = sortFilter.weights;
        }
        // With a mask of 0 no old field is read above, so this call is where a null sortFilter
        // throws NullPointerException.
        sortFilter.getClass();
        return new SortFilter(newShowDialog, newCategories, newStyles, newWeights);
    }

    public final SortFilter resetSelections() {
        ImmutableListBase currentCategories = this.categories;
        // Each option is copied with selected set to false into a new list sized from
        // collectionSizeOrDefault with 10 as its fallback argument; styles and weights get the
        // same treatment below.
        Collection resetCategories = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentCategories, 10));
        Iterator iterator = currentCategories.listIterator(0);
        while (iterator.hasNext()) {
            resetCategories.add(FilterOption.withSelected((FilterOption) iterator.next(), false));
        }
        ImmutableListBase newCategories = ComposableSingletons.toImmutableList(resetCategories);
        ImmutableListBase currentStyles = this.styles;
        Collection resetStyles = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentStyles, 10));
        Iterator iterator2 = currentStyles.listIterator(0);
        while (iterator2.hasNext()) {
            resetStyles.add(FilterOption.withSelected((FilterOption) iterator2.next(), false));
        }
        ImmutableListBase newStyles = ComposableSingletons.toImmutableList(resetStyles);
        ImmutableListBase currentWeights = this.weights;
        Collection resetWeights = new ArrayList(CollectionUtils.collectionSizeOrDefault(currentWeights, 10));
        Iterator iterator3 = currentWeights.listIterator(0);
        while (iterator3.hasNext()) {
            resetWeights.add(FilterOption.withSelected((FilterOption) iterator3.next(), false));
        }
        // Mask 1 keeps the current showDialog and ignores the false passed here, while all three
        // cleared lists replace the old ones.
        return copy$default(this, false, newCategories, newStyles, ComposableSingletons.toImmutableList(resetWeights), 1);
    }

    /**
     * Returns true only when no option in categories, styles or weights is selected, and empty
     * lists are skipped. Example: all categories unselected and one selected style set result to
     * false, and the weights loop then ends returning that false.
     */
    public final boolean noneSelected() {
        ImmutableListBase currentCategories = this.categories;
        boolean result = true;
        if (currentCategories == null || !currentCategories.isEmpty()) {
            Iterator iterator = currentCategories.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (((FilterOption) iterator.next()).selected) {
                        result = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ImmutableListBase currentStyles = this.styles;
        if (currentStyles == null || !currentStyles.isEmpty()) {
            Iterator iterator2 = currentStyles.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    if (((FilterOption) iterator2.next()).selected) {
                        result = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ImmutableListBase currentWeights = this.weights;
        if (currentWeights == null || !currentWeights.isEmpty()) {
            Iterator iterator3 = currentWeights.iterator();
            while (true) {
                if (iterator3.hasNext()) {
                    if (((FilterOption) iterator3.next()).selected) {
                        // Weights are checked last, so a selected weight returns false at once,
                        // and reaching the end returns what the first two lists decided.
                        return false;
                    }
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    public int hashCode() {
        // Folds the four fields with multiplier 31 starting from showDialog, over the same fields
        // equals compares, so equal filters hash alike.
        return this.weights.hashCode() + ((this.styles.hashCode() + ((this.categories.hashCode() + (Boolean.hashCode(this.showDialog) * 31)) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortFilter)) {
            return false;
        }
        SortFilter sortFilter = (SortFilter) obj;
        return this.showDialog == sortFilter.showDialog && ObjectsUtils.areEqual(this.categories, sortFilter.categories) && ObjectsUtils.areEqual(this.styles, sortFilter.styles) && ObjectsUtils.areEqual(this.weights, sortFilter.weights);
    }

    public String toString() {
        return "SortFilter(showDialog=" + this.showDialog + ", categories=" + this.categories + ", styles=" + this.styles + ", weights=" + this.weights + ")";
    }
}
