/*
 * Wraps a holder's JSON object so entries can be sorted by two numeric fields in it, while
 * equality and hashing go by the holder's key. Each read of the JSON takes the lock of the entry
 * being read, one entry at a time.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class OrderedJsonEntry implements Comparable {
    public final JsonHolder holder;

    public OrderedJsonEntry(final JsonHolder holder) {
        super();
        this.holder = holder;
    }

    // Orders by a long value first and breaks ties with an int value.
    @Override
    public final int compareTo(final Object o) {
        final OrderedJsonEntry orderedJsonEntry = (OrderedJsonEntry)o;
        JSONObject json;
        synchronized (this) {
            json = this.holder.json;
        }
        // optLong gives 0 when the field is absent or not numeric, so such entries sort as if the
        // value were 0.
        final long optLong = json.optLong(StringFog.decrypt("", ""));
        JSONObject otherJson;
        synchronized (orderedJsonEntry) {
            otherJson = orderedJsonEntry.holder.json;
        }
        final long optLong2 = otherJson.optLong(StringFog.decrypt("", ""));
        // Example: long values 5 and 7 return -1; equal long values 5 and 5 fall through to the
        // int field, where 2 against 2 returns 0 and 3 against 2 returns 1.
        if (optLong >= optLong2) {
            if (optLong == optLong2) {
                JSONObject json2;
                synchronized (this) {
                    json2 = this.holder.json;
                }
                final long optInt = json2.optInt(StringFog.decrypt("", ""));
                JSONObject otherJson2;
                synchronized (orderedJsonEntry) {
                    otherJson2 = orderedJsonEntry.holder.json;
                }
                final long optInt2 = otherJson2.optInt(StringFog.decrypt("", ""));
                if (optInt < optInt2) {
                    return -1;
                }
                if (optInt == optInt2) {
                    return 0;
                }
            }
            return 1;
        }
        return -1;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && OrderedJsonEntry.class == o.getClass()) {
            final OrderedJsonEntry orderedJsonEntry = (OrderedJsonEntry)o;
            return this.holder.key.equals((Object)orderedJsonEntry.holder.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        JSONObject json;
        synchronized (this) {
            json = this.holder.json;
        }
        // An entry whose JSON is null hashes to 0.
        if (json != null) {
            // Hashed by key, the field equals compares.
            return this.holder.key.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        JSONObject json;
        synchronized (this) {
            json = this.holder.json;
        }
        return json.toString();
    }
}
