/*
 * Sorted-set view over the keys of a SortedMap tied to an owning multimap. Ordering queries go
 * straight to the map, and each range view wraps the matching sub-map in a new SortedKeySet with
 * the same owner, so views stay backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends MapKeySet implements SortedSet {
    public final BackingMultimap owner;

    public SortedKeySet(BackingMultimap owner, SortedMap sortedMap) {
        super(owner, sortedMap);
        this.owner = owner;
    }

    /**
     * A null comparator means the keys use natural ordering.
     */
    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return getMap().comparator();
    }

    /**
     * On an empty map firstKey, like lastKey below, throws NoSuchElementException.
     */
    @Override // java.util.SortedSet
    public final Object first() {
        return getMap().firstKey();
    }

    public SortedMap getMap() {
        // Casts the inherited map field, which the constructor set to a SortedMap.
        return (SortedMap) map;
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object toElement) {
        SortedMap headMap = getMap().headMap(toElement);
        return new SortedKeySet(this.owner, headMap);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return getMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = getMap().subMap(fromElement, toElement);
        return new SortedKeySet(this.owner, subMap);
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object fromElement) {
        SortedMap tailMap = getMap().tailMap(fromElement);
        return new SortedKeySet(this.owner, tailMap);
    }
}
