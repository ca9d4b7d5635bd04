/*
 * Presents a SimpleArrayMap's contents as a read-only Set by reading its keyValues list directly,
 * where each key at an even index is followed by its value. Every mutating method throws
 * UnsupportedOperationException, size comes from the map's entryCount, and iteration is handed to
 * MapIterator; the mode picks what each element is.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Read-only view of a SimpleArrayMap: mode 0 gives entries, mode 1 keys, any other mode values.
public final class MapEntrySetView implements Set {
    /**
     * table and map always point to the same map: size and toArray read table, while the element
     * lookups read map.
     */
    public final SimpleArrayMap table;
    public final SimpleArrayMap map;
    public final int mode;

    public MapEntrySetView(SimpleArrayMap simpleArrayMap, int i) {
        this.mode = i;
        this.map = simpleArrayMap;
        this.table = simpleArrayMap;
    }

    /**
     * i is the list index of a key, not an element number: element 2 is read with i = 4, and its
     * value sits at 5.
     */
    public final Object entryAt(int i) {
        switch (this.mode) {
            case 0:
                SimpleArrayMap simpleArrayMap = this.map;
                List list = simpleArrayMap.keyValues;
                // The entry holds the key and value as they were at call time, so changing the map
                // later does not alter it.
                return new AbstractMap.SimpleImmutableEntry(list.get(i), list.get(i + 1));
            case 1:
                return this.map.keyValues.get(i);
            default:
                return this.map.keyValues.get(i + 1);
        }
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
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        SimpleArrayMap simpleArrayMap;
        switch (this.mode) {
            case 0:
                simpleArrayMap = this.map;
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                // A null key is reported absent without asking the map.
                if (key == null) {
                    return false;
                }
                int index = simpleArrayMap.indexOfKey(key);
                if (index == -1) {
                    return false;
                }
                // indexOfKey yields the key's list index, so the value sits one slot later and is
                // compared with equals.
                return simpleArrayMap.keyValues.get(index + 1).equals(entry.getValue());
            case 1:
                simpleArrayMap = this.map;
                break;
            default:
                return this.map.containsValue(obj);
        }
        return simpleArrayMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A null collection gives false and an empty one gives true.
        if (collection != null) {
            if (collection.isEmpty()) {
                return true;
            }
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.table.entryCount;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap simpleArrayMap = this.table;
        int i = simpleArrayMap.entryCount;
        // A short array is replaced by a new one of the same component type; in a longer array,
        // slots past the last element keep their old contents.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        // keys and values alternate in the backing list
        for (int i2 = 0; i2 < simpleArrayMap.keyValues.size(); i2 += 2) {
            // Halving the list index gives the element's slot, so key index 6 fills slot 3.
            array[i2 >> 1] = entryAt(i2);
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap simpleArrayMap = this.table;
        // Sizing by entryCount relies on keyValues holding exactly two items per entry.
        Object[] array = new Object[simpleArrayMap.entryCount];
        for (int i = 0; i < simpleArrayMap.keyValues.size(); i += 2) {
            array[i >> 1] = entryAt(i);
        }
        return array;
    }
}
