/*
 * Mutable value key made of three classes, a list, eight int bounds, a flag and a FilterPipeline,
 * with equals and hashCode over all of them. Because the fields are public and mutable, changing
 * one after the key is stored in a hash-based map or set leaves it in the wrong bucket, so lookups
 * stop finding it.
 */
package unnamed;

import java.util.List;

public final class ConverterCacheKey {
    public Class dataClass;
    public Class encoderClass;
    public Class decoderClass;
    public List entries;
    public int minCount;
    public int maxCount;
    public int minSize;
    public int maxSize;
    public int minLength;
    public int maxLength;
    public int minLimit;
    public int maxLimit;
    public boolean enabled;
    public FilterPipeline callback;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConverterCacheKey.class != o.getClass()) {
            return false;
        }
        ConverterCacheKey cacheKey = (ConverterCacheKey) o;
        // Primitive fields are compared before the class and list fields, so a mismatch on them
        // returns without any equals call.
        if (this.minCount != cacheKey.minCount) {
            return false;
        }
        if (this.maxCount != cacheKey.maxCount) {
            return false;
        }
        if (this.minSize != cacheKey.minSize) {
            return false;
        }
        if (this.maxSize != cacheKey.maxSize) {
            return false;
        }
        if (this.minLength != cacheKey.minLength) {
            return false;
        }
        if (this.maxLength != cacheKey.maxLength) {
            return false;
        }
        if (this.minLimit != cacheKey.minLimit) {
            return false;
        }
        if (this.maxLimit != cacheKey.maxLimit) {
            return false;
        }
        if (this.enabled != cacheKey.enabled) {
            return false;
        }
        // Each nullable reference matches only another null or an equal value.
        Class clz = this.dataClass;
        if (!(clz == null ? cacheKey.dataClass == null : clz.equals(cacheKey.dataClass))) {
            return false;
        }
        Class clz2 = this.encoderClass;
        if (!(clz2 == null ? cacheKey.encoderClass == null : clz2.equals(cacheKey.encoderClass))) {
            return false;
        }
        Class clz3 = this.decoderClass;
        if (!(clz3 == null ? cacheKey.decoderClass == null : clz3.equals(cacheKey.decoderClass))) {
            return false;
        }
        List list = this.entries;
        if (!(list == null ? cacheKey.entries == null : list.equals(cacheKey.entries))) {
            return false;
        }
        FilterPipeline callback = this.callback;
        // The callback matches by identity, not equals: two distinct pipelines make the keys
        // unequal even if they compare equal, which stays consistent with hashCode because
        // identical objects share a hash.
        if (callback != null) {
            return callback == cacheKey.callback;
        } else if (cacheKey.callback != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Class clz = this.dataClass;
        // Standard 31-multiplier chain in the order dataClass, encoderClass, decoderClass,
        // entries, the eight ints, enabled as 1 or 0, then callback; null references add 0.
        // Example: class hashes 1, 2 and 3 give 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026 before
        // entries. A key whose fields are all null, zero or false hashes to 0.
        int result = (clz != null ? clz.hashCode() : 0) * 31;
        Class clz2 = this.encoderClass;
        int result2 = (clz2 != null ? clz2.hashCode() : 0) + result;
        Class clz3 = this.decoderClass;
        int result3 = (clz3 != null ? clz3.hashCode() : 0) + (result2 * 31);
        List list = this.entries;
        int result4 = ((((((((((((((((((result3 * 31) + (list != null ? list.hashCode() : 0)) * 31) + this.minCount) * 31) + this.maxCount) * 31) + this.minSize) * 31) + this.maxSize) * 31) + this.minLength) * 31) + this.maxLength) * 31) + this.minLimit) * 31) + this.maxLimit) * 31;
        int result5 = this.enabled ? 1 : 0;
        int result6 = (result4 + result5) * 31;
        FilterPipeline callback = this.callback;
        return result6 + (callback != null ? callback.hashCode() : 0);
    }
}
