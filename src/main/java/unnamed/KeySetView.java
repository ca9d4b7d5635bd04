/*
 * Exposes the keys of an IndexedArrayMap as a live java.util.Set. contains, containsAll, removeAll
 * and clear hand off to the map's own key methods. remove, retainAll, hashCode and both toArray
 * forms work on the map's slots through count, keyAt, indexOfKey and removeAt. The view keeps no
 * state besides the map reference, so it reads size and keys fresh on every call. Iteration uses
 * an IndexedArrayIterator built over the same map with 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A view of an IndexedArrayMap's keys as a Set. Removal is passed through to
 * the backing map; {@code add} and {@code addAll} are not supported.
 */
public final class KeySetView implements Set {
    /**
     * Backing map, shared with its owner; every query reads it directly instead of a snapshot.
     */
    public final IndexedArrayMap map;

    public KeySetView(final IndexedArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        IndexedArrayMap backing = map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Two sets are equal when their sizes match and the other set's elements are all
                // keys here. The size check runs first, so containsAllKeys is only reached for
                // sets of equal size.
                if (backing.count == set.size() && backing.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        IndexedArrayMapBase backing = map;
        int size = backing.count;
        int i = 0;
        // Sums the key hashes, with null counted as 0, as the Set.hashCode contract requires, so
        // equal sets of other Set classes hash alike. For example, keys "a" (97) and null give 97.
        for (int index = size - 1; index >= 0; index--) {
            Object key = backing.keyAt(index);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedArrayIterator(map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedArrayMapBase backing = map;
        int d = backing.indexOfKey(obj);
        // indexOfKey returns a negative value for an absent key, which leaves the map untouched
        // and returns false.
        if (d >= 0) {
            backing.removeAt(d);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedArrayMapBase backing = map;
        int size = backing.count;
        // Walks downward from the last index while removing. The result compares count before and
        // after, so it is true only when at least one key was dropped.
        for (int i = size - 1; i >= 0; i--) {
            if (!collection.contains(backing.keyAt(i))) {
                backing.removeAt(i);
            }
        }
        return size != backing.count;
    }

    @Override
    public final int size() {
        return map.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        IndexedArrayMapBase backing = map;
        int size = backing.count;
        // A too-short array is replaced by a new one of the same component type, sized exactly to
        // count. For example, a String[0] with 3 keys yields a String[3].
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = backing.keyAt(i);
        }
        // As the Collection.toArray contract requires, a longer array gets null right after the
        // last key so callers can find the end. Slots past that keep their old contents.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        IndexedArrayMapBase backing = map;
        int size = backing.count;
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = backing.keyAt(i);
        }
        return array;
    }
}
