package com.valrarel.zfont2.utils.truetypeparser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of a font file with a read position; numbers are big-endian as in TrueType.
 */
public class FontFileReader {
    private byte[] file;
    private int current;

    /** Reads the whole stream and closes it. */
    public FontFileReader(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } finally {
            in.close();
        }
        file = out.toByteArray();
    }

    public byte[] getAllBytes() {
        return file;
    }

    public void setAllBytes(byte[] bytes) {
        file = bytes;
    }

    public int getFileSize() {
        return file.length;
    }

    public void seekSet(long offset) throws IOException {
        if (offset < 0 || offset > file.length) throw new IOException("Offset " + offset + " is outside the font file");
        current = (int) offset;
    }

    public long getCurrentPos() {
        return current;
    }

    public byte read() throws IOException {
        if (current >= file.length) throw new IOException("Read past the end of the font file");
        return file[current++];
    }

    public int readTTFUByte() throws IOException {
        return read() & 0xff;
    }

    public int readTTFUShort() throws IOException {
        return (readTTFUByte() << 8) | readTTFUByte();
    }

    public long readTTFULong() throws IOException {
        return ((long) readTTFUShort() << 16) | readTTFUShort();
    }

    public byte[] getBytes(int offset, int length) throws IOException {
        if (offset < 0 || length < 0 || offset + length > file.length) throw new IOException("Range is outside the font file");
        byte[] bytes = new byte[length];
        System.arraycopy(file, offset, bytes, 0, length);
        return bytes;
    }
}
