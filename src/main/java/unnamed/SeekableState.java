/*
 * Mutable holder pairing an extractor with a position and a seeking flag.
 */
package unnamed;

public final class SeekableState extends ArrayUtils {
    public Extractor extractor;
    public long position;
    public boolean seeking;
}
