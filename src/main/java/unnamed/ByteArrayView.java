/*
 * Exposes a byte array as a fixed 47-byte sequence, with one range-checked accessor and one
 * unchecked accessor.
 */
package unnamed;

public final class ByteArrayView extends BytesBase {

    public ByteArrayView(byte[] b) { super(b); }

    @Override
    public byte byteAt(int index) {
        if (index >= 0 && index < 47) {
            return bytes[index];
        }
        // Negative indexes and indexes of 47 or more get separate messages; for example, index 50
        // reports both the index and the length 47.
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(HashUtils.withPrefix(index, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(
                LongHash.withAffixes(index, "Index > length: ", ", 47"));
    }

    @Override
    public byte byteAtUnchecked(int index) { return bytes[index]; }

    @Override
    public int size() { return 47; }
}
