/*
 * Keeps string keys and values in two parallel arrays whose first size slots hold the entries,
 * starting from a shared empty array. It supports cloning, equality, hashing, key lookup and
 * iteration through MapIterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class StringTable implements Iterable, Cloneable {
    public static final String[] EMPTY = new String[0];
    public int size = 0;
    public String[] keys = EMPTY;
    public String[] values = EMPTY;

    @Override
    public final Object clone() {
        StringTable copy;
        try {
            // super.clone shares the array references, so both arrays are reallocated below to
            // give the copy its own storage.
            copy = (StringTable) super.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionLogger.log(e);
            // If cloning is refused, the exception is logged and null is returned.
            return null;
        }
        copy.size = this.size;
        String[] keys = this.keys;
        int size = this.size;
        String[] ss = new String[size];
        // Copies min(length, size) slots. For example, keys of length 8 with size 2 give a
        // length-2 array holding the first two keys, and an empty array with size 0 copies
        // nothing.
        System.arraycopy(keys, 0, ss, 0, Math.min(keys.length, size));
        copy.keys = ss;
        String[] values = this.values;
        int size1 = this.size;
        String[] ss1 = new String[size1];
        System.arraycopy(values, 0, ss1, 0, Math.min(values.length, size1));
        copy.values = ss1;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class c = o.getClass();
        if (StringTable.class != c) {
            return false;
        }
        StringTable other = (StringTable) o;
        if (size != other.size) {
            return false;
        }
        if (!Arrays.equals(keys, other.keys)) {
            return false;
        }
        if (!Arrays.equals(this.values, other.values)) {
            return false;
        }
        return true;
    }

    public final int indexOf(String s) {
        if (s == null) {
            Preconditions2.fail("Object must not be null");
            return 0;
        }
        // A linear scan of the first size keys where the first match wins, so duplicate keys
        // resolve to the lowest index; -1 means the key is absent.
        for (int i = 0; i < size; i++) {
            if (s.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        return (((size * 31) + Arrays.hashCode(keys)) * 31) + Arrays.hashCode(values);
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this, 0);
    }
}
