/*
 * Serializes fields into a tag-prefixed binary stream. Each typed write puts the field's tag as a
 * varint, then the value as a varint, as fixed little-endian bytes, or as a length-prefixed byte
 * run. Output goes through a per-thread BufferedOutput, and key encodings are kept in a per-thread
 * map, so all writers on one thread share both. Close one writer before building the next on the
 * same thread: construction resets the buffer position, and close flushes and clears the shared
 * key cache.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BinaryWriter extends FieldWriter {
    /**
     * One map per thread, reused by every BinaryWriter on it, so key bytes encoded once are reused
     * until close clears them.
     */
    public static final ThreadLocal threadMaps = new ThreadLocal();
    public final Map keyCache;
    public final BufferedOutput output;

    /**
     * Pointing the existing buffer at the new stream and zeroing its position drops any bytes an
     * earlier writer on this thread left unflushed.
     */
    public BinaryWriter(OutputStream outputStream) {
        // reuse this thread's output buffer when one exists
        ThreadLocal outputs = BufferedOutput.THREAD_OUTPUTS;
        BufferedOutput buffered = (BufferedOutput) outputs.get();
        if (buffered == null) {
            buffered = new BufferedOutput(outputStream);
            outputs.set(buffered);
        } else {
            buffered.out = outputStream;
            buffered.position = 0;
        }
        this.output = buffered;
        ThreadLocal threadLocal = threadMaps;
        Map map = (Map) threadLocal.get();
        if (map == null) {
            map = new HashMap();
            threadLocal.set(map);
        }

        this.keyCache = map;
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void end() {
    }

    @Override
    public final void writeEnum(FieldInfo field, EnumValue value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        int number = value.number;
        // Non-negative numbers use the int varint; negative ones are widened to long first, so the
        // varint keeps their sign.
        if (number >= 0) {
            out.writeVarInt(number);
        } else {
            out.writeVarLong((long) number);
        }

    }

    @Override
    public final void writeFixed32(FieldInfo field, int value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        // Room for all four bytes is reserved up front, so the direct array stores below cannot
        // run past the buffer.
        out.ensureCapacity(4);
        byte[] buffer = out.buffer;
        int position = out.position;
        int next = position + 1;
        out.position = next;
        // Bytes go lowest first, so 0x11223344 is written as 44 33 22 11.
        buffer[position] = (byte)(value & 255);
        position = next + 1;
        out.position = position;
        buffer[next] = (byte)(value >> 8 & 255);
        next = position + 1;
        out.position = next;
        buffer[position] = (byte)(value >> 16 & 255);
        out.position = next + 1;
        buffer[next] = (byte)(value >> 24 & 255);
    }

    @Override
    public final void writeFixed64(FieldInfo field, long value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        out.writeLongLE(value);
    }

    @Override
    public final void writeInt64(FieldInfo field, long value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        out.writeVarLong(value);
    }

    @Override
    public final void writeRaw(String name, byte[] bytes) {
        BufferedOutput out = this.output;
        out.getClass();
        // Only the raw bytes are written, with no tag or length, and the name argument is not
        // used.
        out.write(bytes.length, bytes);
    }

    @Override
    public final void writeCachedKey(FieldInfo field, String key) {
        // computeIfAbsent builds the bytes only on a miss, so a repeated key costs one map lookup.
        KeyBytesFactory factory = new KeyBytesFactory(5);
        byte[] bytes = (byte[])this.keyCache.computeIfAbsent(key, factory);
        this.writeBytes(field, bytes);
    }

    @Override
    public final void writeEncodedKey(FieldInfo field, String key, WriteOptions options) {
        Map cache = this.keyCache;
        byte[] bytes = (byte[])cache.get(key);
        // The cache is keyed by the string alone and shared with the cached key and name methods,
        // so whichever bytes were stored first for a string are reused by all of them.
        if (bytes == null) {
            // On a miss a new buffer comes from the options' narrow-key source and is filled by
            // KeyEncoder, with 16 as its second argument.
            bytes = options.narrowKeys.newBuffer();
            KeyEncoder.encode(key, 16, bytes);
            cache.put(key, bytes);
        }

        this.writeBytes(field, bytes);
    }

    @Override
    public final void writeInt32(FieldInfo field, int value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        out.writeVarInt(value);
    }

    @Override
    public final void skip(FieldInfo field) {
    }

    @Override
    public final void writeEnumNumber(FieldInfo field, int value) {
        this.writeInt32(field, value);
    }

    @Override
    public final void writeString(FieldInfo field, String value, int length, WriteOptions options) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        // The prefix is the caller's length and is not checked against the bytes that follow.
        out.writeVarInt(length);
        StringCodec codec = Codecs.DEFAULT;
        // copy the string's backing bytes directly when they are already single-byte
        if (options.fastStrings && StringInternals.AVAILABLE && value.length() == length && FieldAccess.getInt(StringInternals.CODER, value) == 0) {
            byte[] bytes = (byte[])FieldAccess.getObject(StringInternals.VALUE, value);
            out.write(bytes.length, bytes);
        } else {
            int count = value.length();

            int index;
            // The ASCII prefix is copied one byte per char, and the loop stops at the first char
            // of 128 or above.
            for(index = 0; index < count; ++index) {
                char ch = value.charAt(index);
                if (ch >= 128) {
                    break;
                }

                out.writeByte((byte)ch);
            }

            if (index != count) {
                while(index < count) {
                    char ch = value.charAt(index);
                    if (ch < 128) {
                        out.writeByte((byte)ch);
                    } else if (ch < 2048) {
                        // This is the two-byte UTF-8 form. For é (233) the bytes are 0xC3 0xA9,
                        // since 233>>>6 is 3 and 233&63 is 41. The byte cast keeps only the low
                        // eight bits of 960.
                        out.writeByte((byte)(ch >>> 6 | 960));
                        out.writeByte((byte)(ch & 63 | 128));
                    } else if (!Character.isSurrogate(ch)) {
                        // This is the three-byte form for non-surrogate chars; the byte cast again
                        // drops the high bits of 480.
                        out.writeByte((byte)(ch >>> 12 | 480));
                        out.writeByte((byte)(ch >>> 6 & 63 | 128));
                        out.writeByte((byte)(ch & 63 | 128));
                    } else {
                        int codePoint = Character.codePointAt(value, index);
                        // A valid pair yields a code point above 0xFFFF, written as four bytes,
                        // and the extra index step skips the low surrogate. An unpaired surrogate
                        // comes back unchanged and is written as '?'.
                        if (codePoint != ch) {
                            out.writeByte((byte)(codePoint >>> 18 | 240));
                            out.writeByte((byte)(codePoint >>> 12 & 63 | 128));
                            out.writeByte((byte)(codePoint >>> 6 & 63 | 128));
                            out.writeByte((byte)(codePoint & 63 | 128));
                            ++index;
                        } else {
                            out.writeByte((byte)63);
                        }
                    }

                    ++index;
                }
            }

        }
    }

    @Override
    public final void writeBool(FieldInfo field, boolean value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        // A boolean takes one byte after the tag: 1 for true, 0 for false.
        out.writeByte((byte)(value ? 1 : 0));
    }

    @Override
    public final void writeByteArray(FieldInfo field, byte[] bytes) {
        this.writeBytes(field, bytes);
    }

    @Override
    public final void writeCachedName(FieldInfo field, String key) {
        KeyBytesFactory factory = new KeyBytesFactory(4);
        byte[] bytes = (byte[])this.keyCache.computeIfAbsent(key, factory);
        this.writeBytes(field, bytes);
    }

    @Override
    public final void writeEncodedName(FieldInfo field, String key, WriteOptions options) {
        Map cache = this.keyCache;
        // Wrapping the key in a singleton list keeps these entries apart from the plain-string
        // keys of the other key methods, since a list never equals a string.
        Object cacheKey = Collections.singletonList(key);
        byte[] bytes = (byte[])cache.get(cacheKey);
        if (bytes == null) {
            bytes = options.wideKeys.newBuffer();
            KeyEncoder.encode(key, 32, bytes);
            cache.put(cacheKey, bytes);
        }

        this.writeBytes(field, bytes);
    }

    @Override
    public final void writeUInt32(FieldInfo field, int value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        out.writeVarInt(value);
    }

    @Override
    public final void writeBytes(FieldInfo field, byte[] bytes) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        int length = bytes.length;
        // An empty array gives just the tag and a zero length.
        out.writeVarInt(length);
        out.write(length, bytes);
    }

    @Override
    public final void close() {
        try {
            // flush may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            BufferedOutput out = this.output;
            // Flush runs only when bytes are pending, and the cache is cleared only after a flush
            // that returns normally.
            if (out.position > 0) {
                out.flush();
            }

            this.keyCache.clear();
        } catch (IOException e) {
            // The I/O failure is wrapped and rethrown unchecked, so close declares no exception.
            throw rethrow(new IOException(e));
        }
    }

    @Override
    public final void writeList(FieldInfo field, List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element is written under the same field through writeElement, in list order.
            this.writeElement(field, (WritableValue) iterator.next());
        }

    }

    @Override
    public final void writeDouble(FieldInfo field, double value) {
        int tag = field.tag;
        BufferedOutput out = this.output;
        out.writeVarInt(tag);
        // Raw bits keep NaN payloads as they are instead of collapsing them to one canonical NaN.
        out.writeLongLE(Double.doubleToRawLongBits(value));
    }

    @Override
    public final void writeArray(FieldInfo field, WritableValue[] values) {
        for(WritableValue value : values) {
            this.writeElement(field, value);
        }

    }

    @Override
    public final void finish() {
    }

    @Override
    public final void writeValues(FieldInfo field, List list, ValueWriter writer, WriteOptions options) {
        int index = 0;

        // size() is read on every pass, so the loop follows the list's current length.
        while(index < list.size()) {
            Object item = list.get(index);
            // Each item is preceded by its own int32 field holding a fresh id from the options,
            // and then the writer emits the item through this writer.
            int id = options.nextId();
            this.writeInt32(field, id);
            writer.write(this, item, options);
            ++index;
        }

    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
