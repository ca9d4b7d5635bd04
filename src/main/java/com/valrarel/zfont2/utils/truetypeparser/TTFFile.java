package com.valrarel.zfont2.utils.truetypeparser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the names of a TrueType/OpenType font (its 'name' table) and can give the font a new
 * name: renameFont() writes a new 'name' table into the reader's bytes.
 */
public class TTFFile {
    public static final int NAME_FAMILY = 1;
    public static final int NAME_SUBFAMILY = 2;
    public static final int NAME_UNIQUE_ID = 3;
    public static final int NAME_FULL = 4;
    public static final int NAME_POSTSCRIPT = 6;
    public static final int NAME_TYPOGRAPHIC_FAMILY = 16;

    /** The font's bytes; readFont() reads them and renameFont() rewrites them. */
    public FontFileReader fontFile;
    /** The name that renameFont() gives the font. */
    public String renameTo;
    /**
     * When set, renameFont() also rewrites the unique id and PostScript name, not only the family
     * and full names.
     */
    public boolean replaceAllNames;

    private final Set<String> familyNames = new LinkedHashSet<>();
    private String fullName = "";
    private String subFamilyName = "";
    private String postScriptName = "";
    private final Map<String, long[]> tables = new LinkedHashMap<>();
    private int fontOffset;
    private final List<NameRecord> nameRecords = new ArrayList<>();
    private int nameFormat;
    private final List<byte[]> langTags = new ArrayList<>();

    static final class NameRecord {
        int platformId, encodingId, languageId, nameId;
        byte[] value;
    }

    public static TTFFile open(File file) throws IOException {
        TTFFile ttf = new TTFFile();
        ttf.fontFile = new FontFileReader(new FileInputStream(file));
        ttf.readFont();
        return ttf;
    }

    public Set<String> getFamilyNames() {
        return familyNames;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSubFamilyName() {
        return subFamilyName;
    }

    public String getPostScriptName() {
        return postScriptName;
    }

    /** Reads the table directory and the names; a collection (.ttc) gives its first font. */
    public void readFont() throws IOException {
        FontFileReader in = fontFile;
        in.seekSet(0);
        long tag = in.readTTFULong();
        fontOffset = 0;
        if (tag == 0x74746366L) { // 'ttcf'
            in.readTTFULong();
            if (in.readTTFULong() < 1) throw new IOException("Empty font collection");
            fontOffset = (int) in.readTTFULong();
            in.seekSet(fontOffset);
            tag = in.readTTFULong();
        }
        if (tag != 0x00010000L && tag != 0x4F54544FL && tag != 0x74727565L) { // 1.0, 'OTTO', 'true'
            throw new IOException("Not a TrueType or OpenType font");
        }
        int numTables = in.readTTFUShort();
        in.seekSet(fontOffset + 12);
        tables.clear();
        for (int i = 0; i < numTables; i++) {
            byte[] name = in.getBytes((int) in.getCurrentPos(), 4);
            in.seekSet(in.getCurrentPos() + 4);
            long checksum = in.readTTFULong();
            long offset = in.readTTFULong();
            long length = in.readTTFULong();
            tables.put(new String(name, StandardCharsets.ISO_8859_1), new long[]{checksum, offset, length});
        }
        readNames();
    }

    private void readNames() throws IOException {
        long[] table = tables.get("name");
        if (table == null) throw new IOException("The font has no name table");
        FontFileReader in = fontFile;
        int start = (int) table[1];
        in.seekSet(start);
        nameFormat = in.readTTFUShort();
        int count = in.readTTFUShort();
        int storage = start + in.readTTFUShort();
        nameRecords.clear();
        familyNames.clear();
        int[] offsets = new int[count];
        int[] lengths = new int[count];
        for (int i = 0; i < count; i++) {
            NameRecord record = new NameRecord();
            record.platformId = in.readTTFUShort();
            record.encodingId = in.readTTFUShort();
            record.languageId = in.readTTFUShort();
            record.nameId = in.readTTFUShort();
            lengths[i] = in.readTTFUShort();
            offsets[i] = in.readTTFUShort();
            nameRecords.add(record);
        }
        langTags.clear();
        if (nameFormat == 1) {
            int tagCount = in.readTTFUShort();
            int[][] tags = new int[tagCount][2];
            for (int i = 0; i < tagCount; i++) {
                tags[i][0] = in.readTTFUShort();
                tags[i][1] = in.readTTFUShort();
            }
            for (int[] t : tags) langTags.add(in.getBytes(storage + t[1], t[0]));
        }
        String windowsFull = null, otherFull = null, windowsSub = null, otherSub = null;
        String windowsPostScript = null, otherPostScript = null;
        for (int i = 0; i < count; i++) {
            NameRecord record = nameRecords.get(i);
            record.value = in.getBytes(storage + offsets[i], lengths[i]);
            String text = decode(record);
            if (text == null) continue;
            boolean windowsEnglish = record.platformId == 3 && (record.languageId & 0x3ff) == 0x09;
            switch (record.nameId) {
                case NAME_FAMILY:
                case NAME_TYPOGRAPHIC_FAMILY:
                    familyNames.add(text);
                    break;
                case NAME_SUBFAMILY:
                    if (windowsEnglish) windowsSub = text; else if (otherSub == null) otherSub = text;
                    break;
                case NAME_FULL:
                    if (windowsEnglish) windowsFull = text; else if (otherFull == null) otherFull = text;
                    break;
                case NAME_POSTSCRIPT:
                    if (windowsEnglish) windowsPostScript = text; else if (otherPostScript == null) otherPostScript = text;
                    break;
                default:
                    break;
            }
        }
        fullName = windowsFull != null ? windowsFull : otherFull != null ? otherFull : "";
        subFamilyName = windowsSub != null ? windowsSub : otherSub != null ? otherSub : "";
        postScriptName = windowsPostScript != null ? windowsPostScript : otherPostScript != null ? otherPostScript : "";
    }

    /** Windows and Unicode names are UTF-16; Macintosh Roman names are read as Latin-1. */
    private static Charset charsetOf(NameRecord record) {
        if (record.platformId == 0 || record.platformId == 3) return StandardCharsets.UTF_16BE;
        if (record.platformId == 1 && record.encodingId == 0) return StandardCharsets.ISO_8859_1;
        return null;
    }

    private static String decode(NameRecord record) {
        Charset charset = charsetOf(record);
        return charset == null ? null : new String(record.value, charset);
    }

    /**
     * Gives the family (1, 16) and full names (4) the value of renameTo, and with replaceAllNames
     * also the unique id (3) and the PostScript name (6). The new table is put at the end of the
     * font, its directory entry and the font's check sum are set again.
     */
    public void renameFont() throws IOException {
        if (renameTo == null) throw new IOException("No new name set");
        for (NameRecord record : nameRecords) {
            Charset charset = charsetOf(record);
            if (charset == null) continue;
            boolean rename = record.nameId == NAME_FAMILY || record.nameId == NAME_TYPOGRAPHIC_FAMILY
                    || record.nameId == NAME_FULL
                    || (replaceAllNames && (record.nameId == NAME_UNIQUE_ID || record.nameId == NAME_POSTSCRIPT));
            if (rename) record.value = renameTo.getBytes(charset);
        }
        byte[] nameTable = writeNameTable();

        byte[] font = fontFile.getAllBytes();
        int newOffset = (font.length + 3) & ~3;
        int paddedLength = (nameTable.length + 3) & ~3;
        byte[] out = new byte[newOffset + paddedLength];
        System.arraycopy(font, 0, out, 0, font.length);
        System.arraycopy(nameTable, 0, out, newOffset, nameTable.length);

        int entry = directoryEntry("name");
        putULong(out, entry + 4, checksum(out, newOffset, paddedLength));
        putULong(out, entry + 8, newOffset);
        putULong(out, entry + 12, nameTable.length);

        long[] head = tables.get("head");
        if (head != null && fontOffset == 0) {
            int adjustment = (int) head[1] + 8;
            putULong(out, adjustment, 0);
            putULong(out, directoryEntry("head") + 4, checksum(out, (int) head[1], (int) ((head[2] + 3) & ~3)));
            putULong(out, adjustment, (0xB1B0AFBAL - checksum(out, 0, out.length)) & 0xffffffffL);
        }
        fontFile.setAllBytes(out);
        readFont();
    }

    private byte[] writeNameTable() {
        ByteArrayOutputStream storage = new ByteArrayOutputStream();
        int headerSize = 6 + nameRecords.size() * 12 + (nameFormat == 1 ? 2 + langTags.size() * 4 : 0);
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        putUShort(table, nameFormat);
        putUShort(table, nameRecords.size());
        putUShort(table, headerSize);
        for (NameRecord record : nameRecords) {
            putUShort(table, record.platformId);
            putUShort(table, record.encodingId);
            putUShort(table, record.languageId);
            putUShort(table, record.nameId);
            putUShort(table, record.value.length);
            putUShort(table, storage.size());
            storage.write(record.value, 0, record.value.length);
        }
        if (nameFormat == 1) {
            putUShort(table, langTags.size());
            for (byte[] langTag : langTags) {
                putUShort(table, langTag.length);
                putUShort(table, storage.size());
                storage.write(langTag, 0, langTag.length);
            }
        }
        byte[] strings = storage.toByteArray();
        table.write(strings, 0, strings.length);
        return table.toByteArray();
    }

    private int directoryEntry(String name) {
        int i = 0;
        for (String tag : tables.keySet()) {
            if (tag.equals(name)) return fontOffset + 12 + i * 16;
            i++;
        }
        throw new IllegalStateException("No table " + name);
    }

    private static void putUShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static void putULong(byte[] out, int at, long value) {
        out[at] = (byte) (value >> 24);
        out[at + 1] = (byte) (value >> 16);
        out[at + 2] = (byte) (value >> 8);
        out[at + 3] = (byte) value;
    }

    /** Sum of the big-endian 32-bit words, as TrueType table check sums are made. */
    static long checksum(byte[] data, int offset, int length) {
        long sum = 0;
        for (int i = offset; i < offset + length; i += 4) {
            long word = 0;
            for (int j = 0; j < 4; j++) {
                word = (word << 8) | (i + j < data.length ? data[i + j] & 0xff : 0);
            }
            sum = (sum + word) & 0xffffffffL;
        }
        return sum;
    }
}
