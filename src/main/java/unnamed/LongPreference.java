/*
 * Holds a long-valued config flag. Raw strings are parsed with Long.parseLong, and the current
 * value sits in a volatile field, so a set on one thread is visible to readers on other threads.
 */
package unnamed;

public final class LongPreference extends ConfigFlag {
    public final long defaultValue;
    public volatile long value;

    public LongPreference(String key, FlagStore target, long defaultValue) {
        super(key, target);
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefault() {
        return defaultValue;
    }

    @Override
    public Object parseValue(String raw) {
        // Non-numeric text throws NumberFormatException.
        return Long.parseLong(raw);
    }

    @Override
    public Object castValue(Object raw) {
        return (Long) raw;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        // Anything other than a Long throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        this.value = (Long) newValue;
    }
}
