/*
 * Collects strings, some carrying lists of named spans, and serializes them into one chunk: a
 * 28-byte header, a table of string offsets, a table of span-list offsets, the encoded string
 * bytes and the span data. Callers register values through getString and getProto, then call
 * layout once. layout numbers the entries, shares equal strings and span lists, and encodes both
 * blobs. computeSize and writeTo only read what layout produced. The three maps are the shared
 * state, and their iteration order fixes the indices, so they must not change between layout and
 * writeTo.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UTFDataFormatException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DexFileWriter {
    public static final ProtoParameter[] EMPTY_ARRAY = new ProtoParameter[0];
    /**
     * Encoded span lists, built by layout only when protoMap is non-empty and read only while
     * wrapperCount is above zero.
     */
    public byte[] dataSection;
    /**
     * Encoded string bytes padded to a multiple of 4, built by layout.
     */
    public byte[] stringData;
    public int typeCount = -1;
    /**
     * Distinct span lists mapped to themselves, so an equal list found later resolves to the same
     * entry and to its offset in dataSection.
     */
    public final HashMap classDataMap = new HashMap();
    /**
     * Plain strings keyed by text; this map also holds every span name, so span data can refer to
     * a name by its index.
     */
    public final HashMap stringMap = new HashMap();
    public final HashMap typeMap = new HashMap();
    /**
     * Strings that carry span lists, keyed by the item itself so that equal items collapse into
     * one.
     */
    public final HashMap protoMap = new HashMap();
    /**
     * All entries in index order; null until layout creates it.
     */
    public ArrayList items = null;
    /**
     * Mutable lookup key that writeTo reuses to find span lists in classDataMap.
     */
    public final TypeList currentKey = new TypeList();
    /**
     * True selects modified UTF-8 and the 256 flag in the header; layout may turn it off.
     */
    public boolean useCompactStrings = true;
    /**
     * Number of span-offset slots: the typeMap size plus the protoMap size, or 0 when protoMap is
     * empty.
     */
    public int wrapperCount = 0;

    /**
     * Writes the lowest byte first, because write keeps only the low 8 bits of each shifted value;
     * 0x01020304 becomes 04 03 02 01.
     */
    public static void writeInt(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        byteArrayOutputStream.write(i);
        byteArrayOutputStream.write(i >> 8);
        byteArrayOutputStream.write(i >> 16);
        byteArrayOutputStream.write(i >> 24);
    }

    /**
     * Byte count of str in modified UTF-8, where NUL takes two bytes. Never less than the char
     * count.
     */
    private static long modifiedUtf8Length(String str) {
        long j = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            j += (c == 0 || c > 127) ? c <= 2047 ? 2L : 3L : 1L;
        }
        return j;
    }

    /**
     * Interns one DexItem per distinct text, so equal strings return the same item; a null
     * argument throws.
     */
    public final DexItem getString(String str) {
        if (str == null) {
            throw new RuntimeException();
        }
        HashMap hashMap = this.stringMap;
        DexItem dexItem = (DexItem) hashMap.get(str);
        if (dexItem == null) {
            dexItem = new DexItem(str);
            hashMap.put(str, dexItem);
        }
        return dexItem;
    }

    /**
     * With no spans this returns a plain interned string. Otherwise it returns the equal item
     * already in protoMap, if there is one. Only a newly added item interns its span names, which
     * layout needs in order to turn each name into a string index.
     */
    public final DexItem getProto(String returnType, List parameterList) {
        if (returnType == null) {
            throw new RuntimeException();
        }
        if (parameterList == null || parameterList.size() == 0) {
            return getString(returnType);
        }
        DexItem dexItem = new DexItem(returnType, (ProtoParameter[]) parameterList.toArray(new ProtoParameter[parameterList.size()]));
        HashMap hashMap = this.protoMap;
        DexItem dexItem2 = (DexItem) hashMap.get(dexItem);
        if (dexItem2 != null) {
            return dexItem2;
        }
        hashMap.put(dexItem, dexItem);
        Iterator it = parameterList.iterator();
        while (it.hasNext()) {
            getString(((ProtoParameter) it.next()).name);
        }
        return dexItem;
    }

    /**
     * Adds the 28-byte header, 4 bytes per string offset and the string data, plus the span table
     * and span data when spans exist. For example, 3 strings with 20 bytes of data give 28 + 12 +
     * 20 = 60. layout must run first.
     */
    public final int computeSize() {
        int size = (this.items.size() * 4) + 28 + this.stringData.length;
        if (this.wrapperCount > 0) {
            return (this.dataSection.length + (this.wrapperCount * 4)) + size;
        }
        return size;
    }

    /**
     * Must run after every getString and getProto call and before computeSize or writeTo.
     */
    public final void layout() throws IOException {
        ArrayList arrayList = this.items;
        HashMap hashMap = this.stringMap;
        HashMap hashMap2 = this.typeMap;
        HashMap hashMap3 = this.protoMap;
        if (arrayList == null) {
            this.items = new ArrayList(hashMap2.size() + hashMap.size() + hashMap3.size());
        }
        // typeMap and protoMap entries come first, so their indices 0..wrapperCount-1 line up with
        // the span-offset slots that writeTo emits in the same map order.
        this.items.addAll(hashMap2.values());
        this.items.addAll(hashMap3.values());
        this.items.addAll(hashMap.values());
        this.typeCount = hashMap.size();
        // Compact prefixes hold at most 15 bits, so any value longer than 32767 chars or 32767
        // encoded bytes switches every string to UTF-16.
        if (this.useCompactStrings) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                if (modifiedUtf8Length(((DexItem) it.next()).value) > 32767) {
                    this.useCompactStrings = false;
                }
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.reset();
        // Maps each text to its offset, so items from different maps with equal text share one
        // copy in the blob.
        HashMap hashMap4 = new HashMap();
        Iterator it2 = this.items.iterator();
        int i = 0;
        int i2 = 0;
        while (it2.hasNext()) {
            DexItem dexItem = (DexItem) it2.next();
            int i3 = i2 + 1;
            dexItem.index = i2;
            String str = dexItem.value;
            Integer num = (Integer) hashMap4.get(str);
            if (num != null) {
                dexItem.offset = num;
            } else {
                // i is the byte offset of the next string and is kept in step with the stream by
                // hand.
                dexItem.offset = i;
                hashMap4.put(str, i);
                if (this.useCompactStrings) {
                    int length = str.length();
                    int length2 = str.length();
                    // This first pass only measures, so the array can be sized exactly; more than
                    // 65535 encoded bytes throws.
                    long j = 0;
                    // Modified UTF-8: NUL takes two bytes
                    for (int i4 = 0; i4 < length2; i4++) {
                        char charAt = str.charAt(i4);
                        j += (charAt == 0 || charAt > 127) ? charAt <= 2047 ? 2L : 3L : 1L;
                        if (j > 65535) {
                            throw new UTFDataFormatException("String more than 65535 UTF bytes long");
                        }
                    }
                    byte[] bArr = new byte[(int) j];
                    int length3 = str.length();
                    int i5 = 0;
                    // Encodes each char: 233 (é) gives 233>>6|192 = 0xC3, then 233&63|128 = 0xA9;
                    // '?' is the mask 63 and '\f' is the shift 12.
                    for (int i6 = 0; i6 < length3; i6++) {
                        char charAt2 = str.charAt(i6);
                        if (charAt2 == 0 || charAt2 > 127) {
                            if (charAt2 <= 2047) {
                                int i7 = i5 + 1;
                                bArr[i5] = (byte) ((charAt2 >> 6) & 31 | 192);
                                i5 += 2;
                                bArr[i7] = (byte) (charAt2 & '?' | 128);
                            } else {
                                bArr[i5] = (byte) (((charAt2 >> '\f') & 15) | 224);
                                bArr[i5 + 1] = (byte) (((charAt2 >> 6) & 63) | 128);
                                i5 += 3;
                                bArr[i5 - 1] = (byte) ((charAt2 & '?') | 128);
                            }
                        } else {
                            bArr[i5] = (byte) charAt2;
                            i5++;
                        }
                    }
                    // A length is one byte up to 127; above that it takes two bytes, the high byte
                    // with 0x80 set and then the low byte, so 200 becomes 0x80 0xC8.
                    if (length > 127) {
                        byteArrayOutputStream.write((length >> 8) | 128);
                        i++;
                    }
                    byteArrayOutputStream.write(length);
                    if (bArr.length > 127) {
                        byteArrayOutputStream.write((bArr.length >> 8) | 128);
                        i++;
                    }
                    byteArrayOutputStream.write(bArr.length);
                    byteArrayOutputStream.write(bArr);
                    // The 3 added below covers the two one-byte lengths and this terminator;
                    // "héllo" takes 1 + 1 + 6 + 1 = 9 bytes.
                    byteArrayOutputStream.write(0);
                    i += bArr.length + 3;
                } else {
                    int length4 = str.length();
                    byte[] bArr2 = str.getBytes("UTF-16LE");
                    // Above 32767 chars the length takes two 16-bit words, the high word flagged
                    // with 0x8000.
                    if (length4 > 32767) {
                        int i9 = length4 >> 16;
                        int i10 = i9 | 32768;
                        byteArrayOutputStream.write(i10);
                        byteArrayOutputStream.write(i10 >> 8);
                        i += 2;
                    }
                    byteArrayOutputStream.write(length4);
                    byteArrayOutputStream.write(length4 >> 8);
                    byteArrayOutputStream.write(bArr2);
                    byteArrayOutputStream.write(0);
                    byteArrayOutputStream.write(0);
                    // The 4 covers the 2-byte length and the 2-byte terminator; "ab" takes 2 + 4 +
                    // 2 = 8 bytes.
                    i += bArr2.length + 4;
                }
            }
            i2 = i3;
        }
        int size = byteArrayOutputStream.size() % 4;
        if (size != 0) {
            for (int i11 = 0; i11 < 4 - size; i11++) {
                byteArrayOutputStream.write(0);
            }
        }
        this.stringData = byteArrayOutputStream.toByteArray();
        // Without styled strings no span data is built, and writeTo leaves out the span table and
        // the span blob.
        if (hashMap3.size() <= 0) {
            this.wrapperCount = 0;
            return;
        }
        // One empty list, whose offset every typeMap entry shares.
        if (hashMap2.size() > 0) {
            TypeList typeList = new TypeList();
            typeList.parameters = EMPTY_ARRAY;
            this.classDataMap.put(typeList, typeList);
        }
        Iterator it3 = hashMap3.values().iterator();
        while (it3.hasNext()) {
            TypeList typeList2 = new TypeList();
            typeList2.parameters = ((DexItem) it3.next()).parameters;
            this.classDataMap.put(typeList2, typeList2);
        }
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        Iterator it4 = this.classDataMap.values().iterator();
        while (it4.hasNext()) {
            TypeList typeList3 = (TypeList) it4.next();
            // Each offset is a byte position within dataSection.
            typeList3.offset = byteArrayOutputStream2.size();
            // Each span is three ints: the string index of its name, then start, then end. One
            // span plus the -1 terminator takes 16 bytes.
            for (ProtoParameter protoParameter : typeList3.parameters) {
                writeInt(byteArrayOutputStream2, ((DexItem) hashMap.get(protoParameter.name)).index);
                writeInt(byteArrayOutputStream2, protoParameter.start);
                writeInt(byteArrayOutputStream2, protoParameter.end);
            }
            writeInt(byteArrayOutputStream2, -1);
        }
        // Two extra -1 words close the span data.
        writeInt(byteArrayOutputStream2, -1);
        writeInt(byteArrayOutputStream2, -1);
        int size2 = byteArrayOutputStream2.size() % 4;
        if (size2 != 0) {
            for (int i12 = 0; i12 < 4 - size2; i12++) {
                byteArrayOutputStream2.write(0);
            }
        }
        this.dataSection = byteArrayOutputStream2.toByteArray();
        this.wrapperCount = hashMap2.size() + hashMap3.size();
    }

    /**
     * Writes the header, the string offsets, the span-list offsets and then both blobs; this
     * relies on layout having run.
     */
    public final void writeTo(ByteBuffer byteBuffer) {
        ChunkHeader.write(byteBuffer, 1, 28, computeSize());
        byteBuffer.putInt(this.items.size());
        byteBuffer.putInt(this.wrapperCount);
        byteBuffer.putInt(this.useCompactStrings ? 256 : 0);
        // Strings start after the header and both tables; 3 items, 2 span lists and 24 bytes of
        // strings give 48, with the span data at 72.
        int size = (this.items.size() + this.wrapperCount) * 4 + 28;
        byteBuffer.putInt(size);
        byteBuffer.putInt(this.wrapperCount > 0 ? size + this.stringData.length : 0);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            byteBuffer.putInt(((DexItem) it.next()).offset);
        }
        if (this.wrapperCount > 0) {
            HashMap hashMap = this.typeMap;
            if (hashMap.size() > 0) {
                this.currentKey.parameters = EMPTY_ARRAY;
                TypeList typeList = (TypeList) this.classDataMap.get(this.currentKey);
                for (int i = 0; i < hashMap.size(); i++) {
                    byteBuffer.putInt(typeList.offset);
                }
            }
            // Iterates protoMap in the same order layout used, so each slot matches its string's
            // index.
            Iterator it2 = this.protoMap.values().iterator();
            while (it2.hasNext()) {
                DexItem dexItem = (DexItem) it2.next();
                TypeList typeList2 = this.currentKey;
                typeList2.parameters = dexItem.parameters;
                byteBuffer.putInt(((TypeList) this.classDataMap.get(typeList2)).offset);
            }
        }
        byteBuffer.put(this.stringData);
        if (this.wrapperCount > 0) {
            byteBuffer.put(this.dataSection);
        }
    }
}
