package com.valrarel.zfont2.wirelressADB.adb;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * One message of the ADB protocol: a 24-byte little-endian header (command, arg0, arg1, data
 * length, data checksum, command ^ 0xffffffff) and its data.
 */
public class AdbMessage {
    public static final int A_SYNC = 0x434e5953;
    public static final int A_CNXN = 0x4e584e43;
    public static final int A_AUTH = 0x48545541;
    public static final int A_OPEN = 0x4e45504f;
    public static final int A_OKAY = 0x59414b4f;
    public static final int A_CLSE = 0x45534c43;
    public static final int A_WRTE = 0x45545257;
    public static final int A_STLS = 0x534c5453;

    public static final int A_VERSION = 0x01000001;
    public static final int A_STLS_VERSION = 0x01000000;
    public static final int MAX_PAYLOAD = 1024 * 1024;

    public static final int ADB_AUTH_TOKEN = 1;
    public static final int ADB_AUTH_SIGNATURE = 2;
    public static final int ADB_AUTH_RSAPUBLICKEY = 3;

    public final int command;
    public final int arg0;
    public final int arg1;
    public final byte[] data;

    public AdbMessage(int command, int arg0, int arg1, byte[] data) {
        this.command = command;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.data = data == null ? new byte[0] : data;
    }

    public AdbMessage(int command, int arg0, int arg1, String data) {
        this(command, arg0, arg1, (data + "\u0000").getBytes(StandardCharsets.UTF_8));
    }

    public void write(OutputStream out) throws IOException {
        int checksum = 0;
        for (byte b : data) checksum += b & 0xff;
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(checksum).putInt(~command);
        out.write(header.array());
        out.write(data);
        out.flush();
    }

    public static AdbMessage read(InputStream in) throws IOException {
        DataInputStream input = new DataInputStream(in);
        byte[] headerBytes = new byte[24];
        input.readFully(headerBytes);
        ByteBuffer header = ByteBuffer.wrap(headerBytes).order(ByteOrder.LITTLE_ENDIAN);
        int command = header.getInt();
        int arg0 = header.getInt();
        int arg1 = header.getInt();
        int length = header.getInt();
        header.getInt();
        int magic = header.getInt();
        if (magic != ~command) throw new IOException("Bad ADB message header");
        if (length < 0 || length > MAX_PAYLOAD) throw new IOException("Bad ADB message length " + length);
        byte[] data = new byte[length];
        input.readFully(data);
        return new AdbMessage(command, arg0, arg1, data);
    }

    public String commandName() {
        return new String(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(command).array(), StandardCharsets.US_ASCII);
    }
}
