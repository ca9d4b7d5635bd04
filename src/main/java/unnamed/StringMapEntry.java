/*
 * Mutable map entry of two strings tied to a StringTable. Reads come from the entry's own fields.
 * setValue also writes through to the table's values array at the key's index.
 */
package unnamed;

import java.util.Map;

public final class StringMapEntry implements Map.Entry, Cloneable {
    public String key;
    public String value;
    public StringTable map;

    @Override
    public final Object clone() {
        // Makes a shallow copy through Object.clone, so the copy shares the same map. The
        // exception branch logs and returns null.
        try {
            return (StringMapEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so other Map.Entry implementations never compare equal; key
        // and value compare null-safely.
        if (other == null || StringMapEntry.class != other.getClass()) {
            return false;
        }
        StringMapEntry stringMapEntry = (StringMapEntry) other;
        String str = this.key;
        if (str == null ? stringMapEntry.key != null : !str.equals(stringMapEntry.key)) {
            return false;
        }
        String str2 = this.value;
        String str3 = stringMapEntry.value;
        return str2 == null ? str3 == null : str2.equals(str3);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        // Computes 31 * hash(key) + hash(value), with null hashing to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        String str = (String) newValue;
        StringTable stringTable = this.map;
        String str2 = this.key;
        String str3 = "";
        // The old value comes from the table, not from this entry, and a missing key or null slot
        // gives "". An absent key leaves the table unchanged but still updates this.value and
        // returns "". map must be non-null.
        int indexOf = stringTable.indexOf(str2);
        if (indexOf != -1) {
            String str4 = stringTable.values[indexOf];
            if (str4 != null) {
                str3 = str4;
            }
        }
        int indexOf2 = stringTable.indexOf(str2);
        if (indexOf2 != -1) {
            stringTable.values[indexOf2] = str;
        }
        this.value = str;
        return str3;
    }
}
