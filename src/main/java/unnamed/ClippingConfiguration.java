/*
 * Stores start, end and duration as final longs, each instance creating its own BufferState;
 * DEFAULT_CLIPPING sets all three to the unset marker.
 */
package unnamed;

public final class ClippingConfiguration {
    // Long.MIN_VALUE + 1 marks an unset value
    public static final ClippingConfiguration DEFAULT_CLIPPING = new ClippingConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final BufferState buffer;
    public final long durationUs;
    public final long endUs;
    public final long startUs;

    public ClippingConfiguration(long startUs, long endUs, long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.buffer = new BufferState((byte) 0, 3);
    }
}
