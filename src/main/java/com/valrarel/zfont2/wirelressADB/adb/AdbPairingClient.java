package com.valrarel.zfont2.wirelressADB.adb;

import android.os.Build;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocket;

/**
 * Pairs with adbd's wireless-debugging pairing port using the six-digit code: TLS, then SPAKE2 on
 * the code and the TLS session's exported keying material, then each side's public key sent
 * encrypted with the shared key. A wrong code shows as the peer's data failing to decrypt.
 */
public class AdbPairingClient implements Closeable {
    public static final byte[] CLIENT_NAME = "adb pair client\u0000".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] SERVER_NAME = "adb pair server\u0000".getBytes(StandardCharsets.US_ASCII);
    public static final String EXPORT_LABEL = "adb-label\u0000";
    public static final int EXPORT_LENGTH = 64;
    public static final byte[] HKDF_INFO = "adb pairing_auth aes-128-gcm key".getBytes(StandardCharsets.US_ASCII);
    public static final int VERSION = 1;
    public static final int TYPE_SPAKE2_MSG = 0;
    public static final int TYPE_PEER_INFO = 1;
    public static final int PEER_INFO_SIZE = 8192;
    public static final int TYPE_RSA_PUB_KEY = 0;

    public final String host;
    public final int port;
    public final String pairCode;
    public final AdbKey key;
    private SSLSocket socket;

    public AdbPairingClient(String host, int port, String pairCode, AdbKey key) {
        this.host = host;
        this.port = port;
        this.pairCode = pairCode;
        this.key = key;
    }

    /**
     * Runs the exchange; true when the peer's key decrypted (the code was right), false when not.
     */
    public boolean start() throws IOException, GeneralSecurityException {
        Class<?> conscrypt = conscryptClass();
        Provider provider = null;
        if (conscrypt.getName().startsWith("org.")) {
            provider = (Provider) invoke(conscrypt, "newProvider", new Class[0]);
        }
        Socket plain = new Socket();
        plain.connect(new InetSocketAddress(host, port), 10000);
        socket = (SSLSocket) key.sslContext(provider).getSocketFactory().createSocket(plain, host, port, true);
        socket.setUseClientMode(true);
        socket.startHandshake();

        byte[] exported = (byte[]) invoke(conscrypt, "exportKeyingMaterial",
                new Class[]{SSLSocket.class, String.class, byte[].class, int.class},
                socket, EXPORT_LABEL, null, EXPORT_LENGTH);
        byte[] code = pairCode.getBytes(StandardCharsets.UTF_8);
        byte[] password = Arrays.copyOf(code, code.length + exported.length);
        System.arraycopy(exported, 0, password, code.length, exported.length);

        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());

        Spake2 spake2 = new Spake2(true, CLIENT_NAME, SERVER_NAME);
        writePacket(out, TYPE_SPAKE2_MSG, spake2.generateMessage(password));
        byte[] theirMessage = readPacket(in, TYPE_SPAKE2_MSG);
        byte[] secret = spake2.processMessage(theirMessage);
        SecretKeySpec aesKey = new SecretKeySpec(Spake2.hkdf(secret, HKDF_INFO, 16), "AES");

        byte[] peerInfo = new byte[PEER_INFO_SIZE];
        peerInfo[0] = TYPE_RSA_PUB_KEY;
        System.arraycopy(key.adbPublicKey, 0, peerInfo, 1, Math.min(key.adbPublicKey.length, PEER_INFO_SIZE - 1));
        writePacket(out, TYPE_PEER_INFO, crypt(Cipher.ENCRYPT_MODE, aesKey, 0, peerInfo));

        byte[] theirInfo;
        try {
            theirInfo = readPacket(in, TYPE_PEER_INFO);
        } catch (EOFException e) {
            // adbd hangs up when our key info doesn't decrypt: the code was wrong.
            return false;
        }
        try {
            byte[] decrypted = crypt(Cipher.DECRYPT_MODE, aesKey, 0, theirInfo);
            return decrypted.length == PEER_INFO_SIZE;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** AES-128-GCM, the nonce being the message counter, little-endian, in 12 bytes. */
    public static byte[] crypt(int mode, SecretKeySpec key, long sequence, byte[] data) throws GeneralSecurityException {
        byte[] nonce = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(sequence).array();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, nonce));
        return cipher.doFinal(data);
    }

    /** Header: version, type, payload length (big-endian); then the payload. */
    public static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(VERSION);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    public static byte[] readPacket(DataInputStream in, int expectedType) throws IOException {
        int version = in.readUnsignedByte();
        int type = in.readUnsignedByte();
        int length = in.readInt();
        if (version != VERSION || type != expectedType || length <= 0 || length > PEER_INFO_SIZE * 2) {
            throw new IOException("Bad pairing packet (version " + version + ", type " + type + ")");
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        return payload;
    }

    /**
     * Conscrypt exports the TLS keying material: the standalone one when it is on the class path,
     * else the platform's own copy (a hidden API on Android).
     */
    public static Class<?> conscryptClass() throws IOException {
        try {
            return Class.forName("org.conscrypt.Conscrypt");
        } catch (ClassNotFoundException ignored) {
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                HiddenApiBypass.addHiddenApiExemptions("Lcom/android/org/conscrypt/");
            }
            return Class.forName("com.android.org.conscrypt.Conscrypt");
        } catch (ClassNotFoundException e) {
            throw new IOException("No Conscrypt to export TLS keying material", e);
        }
    }

    private static Object invoke(Class<?> owner, String name, Class<?>[] types, Object... args) throws IOException {
        try {
            Method method = owner.getMethod(name, types);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) throw (IOException) cause;
            throw new IOException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }
}
