/*
 * Caches one instance per byte value. Each instance holds a two-character text built once from
 * HexChars.table, which toString returns.
 */
package unnamed;

public final class UnsignedByte {
    public static final UnsignedByte[] cache = new UnsignedByte[256];
    public static final UnsignedByte zero;
    public final String text;
    public final byte value;

    static {
        for (int i = 0; i < 256; ++i) {
            cache[i] = new UnsignedByte((byte) i);
        }
        zero = cache[0];
    }

    public UnsignedByte(byte value) {
        // Two characters from the lookup table: at the index and at the index plus 256
        char[] chars = new char[2];
        // Masking maps signed bytes to 0-255, so (byte) -1 reads indices 255 and 511; the table
        // needs at least 512 entries.
        int index = value & 0xff;
        char[] table = HexChars.table;
        chars[0] = table[index];
        chars[1] = table[index | 0x100];
        this.text = new String(chars);
        this.value = value;
    }

    @Override
    public final String toString() {
        return text;
    }
}
