/*
 * Stand-in for adbd (the device's ADB daemon, which this machine lacks), listening on 127.0.0.1:
 * a connect port that asks for TLS (STLS) and lets in only keys paired before, and a pairing port
 * that takes a pairing code (TLS + SPAKE2 + encrypted key exchange) and remembers the key.
 * Shell commands are recorded in commands(); it runs none: "whoami", "id" and "echo" are answered
 * as the shell user would, anything else gets "not available" text.
 */
package stubs.server;

import com.valrarel.zfont2.wirelressADB.adb.AdbKey;
import com.valrarel.zfont2.wirelressADB.adb.AdbKeyException;
import com.valrarel.zfont2.wirelressADB.adb.AdbKeyStore;
import com.valrarel.zfont2.wirelressADB.adb.Spake2;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class AdbdStandIn implements Closeable {
    static final int A_CNXN = 0x4e584e43, A_OPEN = 0x4e45504f, A_OKAY = 0x59414b4f,
            A_CLSE = 0x45534c43, A_WRTE = 0x45545257, A_STLS = 0x534c5453;
    static final int VERSION = 0x01000001, STLS_VERSION = 0x01000000, MAX_PAYLOAD = 1024 * 1024;
    static final byte[] CLIENT_NAME = "adb pair client\u0000".getBytes(StandardCharsets.US_ASCII);
    static final byte[] SERVER_NAME = "adb pair server\u0000".getBytes(StandardCharsets.US_ASCII);

    private final String pairingCode;
    private final AdbKey serverKey;
    private final ServerSocket connectServer;
    private final ServerSocket pairingServer;
    private final Set<BigInteger> pairedModuli = ConcurrentHashMap.newKeySet();
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pairingResults = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean closed;

    public AdbdStandIn(String pairingCode) throws IOException, AdbKeyException {
        this(pairingCode, 0, 0);
    }

    /** Listens on the given ports (0: any free port). */
    public AdbdStandIn(String pairingCode, int pairingPort, int connectPort) throws IOException, AdbKeyException {
        this.pairingCode = pairingCode;
        this.serverKey = new AdbKey(new MemoryStore(), "adbd-stand-in");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        connectServer = new ServerSocket(connectPort, 10, loopback);
        pairingServer = new ServerSocket(pairingPort, 10, loopback);
        startAcceptor(connectServer, this::serveConnection);
        startAcceptor(pairingServer, this::servePairing);
    }

    public int connectPort() {
        return connectServer.getLocalPort();
    }

    public int pairingPort() {
        return pairingServer.getLocalPort();
    }

    /** The shell commands clients asked for, in order. */
    public List<String> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    /** One line per pairing attempt: "paired <key name>" or "rejected: <reason>". */
    public List<String> pairingResults() {
        synchronized (pairingResults) {
            return new ArrayList<>(pairingResults);
        }
    }

    public boolean isPaired(RSAPublicKey key) {
        return pairedModuli.contains(key.getModulus());
    }

    @Override
    public void close() throws IOException {
        closed = true;
        connectServer.close();
        pairingServer.close();
    }

    interface Handler {
        void serve(Socket socket) throws Exception;
    }

    private void startAcceptor(ServerSocket server, Handler handler) {
        Thread acceptor = new Thread(() -> {
            while (!closed) {
                try {
                    Socket socket = server.accept();
                    Thread worker = new Thread(() -> {
                        try (Socket s = socket) {
                            handler.serve(s);
                        } catch (Exception e) {
                            // the client hung up or failed the handshake
                        }
                    }, "adbd-stand-in-client");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "adbd-stand-in-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    // --- connect port ---

    private void serveConnection(Socket plain) throws Exception {
        // Unbuffered: the client's TLS hello may follow its STLS at once and belongs to the TLS layer.
        InputStream in = plain.getInputStream();
        OutputStream out = plain.getOutputStream();
        int[] header = new int[3];
        readMessage(in, header);
        if (header[0] != A_CNXN) return;
        writeMessage(out, A_STLS, STLS_VERSION, 0, new byte[0]);
        readMessage(in, header);
        if (header[0] != A_STLS) return;

        SSLContext context = SSLContext.getInstance("TLSv1.3");
        context.init(new KeyManager[]{serverKey.keyManager()}, new TrustManager[]{pairedKeysOnly()}, new SecureRandom());
        SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(plain, null, plain.getPort(), true);
        tls.setUseClientMode(false);
        tls.setNeedClientAuth(true);
        tls.startHandshake();
        in = new BufferedInputStream(tls.getInputStream());
        out = tls.getOutputStream();
        writeMessage(out, A_CNXN, VERSION, MAX_PAYLOAD,
                "device::ro.product.name=adbd-stand-in;ro.product.model=stand-in;ro.product.device=stand-in;\u0000".getBytes(StandardCharsets.UTF_8));

        int nextLocalId = 1;
        while (true) {
            byte[] data = readMessage(in, header);
            if (header[0] != A_OPEN) continue;
            int remoteId = header[1];
            int localId = nextLocalId++;
            String service = new String(data, StandardCharsets.UTF_8);
            if (service.endsWith("\u0000")) service = service.substring(0, service.length() - 1);
            if (!service.startsWith("shell:")) {
                writeMessage(out, A_CLSE, 0, remoteId, new byte[0]);
                continue;
            }
            String command = service.substring("shell:".length());
            commands.add(command);
            writeMessage(out, A_OKAY, localId, remoteId, new byte[0]);
            byte[] output = answer(command).getBytes(StandardCharsets.UTF_8);
            if (output.length > 0) {
                writeMessage(out, A_WRTE, localId, remoteId, output);
                do {
                    readMessage(in, header);
                } while (header[0] != A_OKAY && header[0] != A_CLSE);
            }
            writeMessage(out, A_CLSE, localId, remoteId, new byte[0]);
        }
    }

    /** What the shell user would print, for the few commands that need no privilege. */
    static String answer(String command) {
        String trimmed = command.trim();
        String[] words = trimmed.split("\\s+", 2);
        switch (words[0]) {
            case "whoami":
                return "shell\n";
            case "id":
                return "uid=2000(shell) gid=2000(shell)\n";
            case "echo":
                return (words.length > 1 ? words[1] : "") + "\n";
            case "":
                return "";
            default:
                return words[0] + ": not available on the adbd stand-in (it runs no commands)\n";
        }
    }

    private X509TrustManager pairedKeysOnly() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain == null || chain.length == 0 || !(chain[0].getPublicKey() instanceof RSAPublicKey)
                        || !pairedModuli.contains(((RSAPublicKey) chain[0].getPublicKey()).getModulus())) {
                    throw new CertificateException("This key is not paired");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                throw new CertificateException("Server side only");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    static byte[] readMessage(InputStream in, int[] header) throws IOException {
        DataInputStream input = new DataInputStream(in);
        byte[] bytes = new byte[24];
        input.readFully(bytes);
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        header[0] = buffer.getInt();
        header[1] = buffer.getInt();
        header[2] = buffer.getInt();
        int length = buffer.getInt();
        buffer.getInt();
        if (buffer.getInt() != ~header[0] || length < 0 || length > MAX_PAYLOAD) throw new IOException("bad message");
        byte[] data = new byte[length];
        input.readFully(data);
        return data;
    }

    static void writeMessage(OutputStream out, int command, int arg0, int arg1, byte[] data) throws IOException {
        int sum = 0;
        for (byte b : data) sum += b & 0xff;
        ByteBuffer buffer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(sum).putInt(~command);
        out.write(buffer.array());
        out.write(data);
        out.flush();
    }

    // --- pairing port ---

    private void servePairing(Socket plain) throws Exception {
        java.security.Provider conscrypt = org.conscrypt.Conscrypt.newProvider();
        SSLContext context = SSLContext.getInstance("TLSv1.3", conscrypt);
        context.init(new KeyManager[]{serverKey.keyManager()}, new TrustManager[]{AdbKey.trustAllManager()}, new SecureRandom());
        SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(plain, null, plain.getPort(), true);
        tls.setUseClientMode(false);
        tls.setWantClientAuth(true);
        tls.startHandshake();
        byte[] exported = org.conscrypt.Conscrypt.exportKeyingMaterial(tls, "adb-label\u0000", null, 64);
        byte[] code = pairingCode.getBytes(StandardCharsets.UTF_8);
        byte[] password = Arrays.copyOf(code, code.length + exported.length);
        System.arraycopy(exported, 0, password, code.length, exported.length);

        DataInputStream in = new DataInputStream(tls.getInputStream());
        DataOutputStream out = new DataOutputStream(tls.getOutputStream());
        Spake2 spake2 = new Spake2(false, SERVER_NAME, CLIENT_NAME);
        byte[] clientMessage = readPacket(in, 0);
        writePacket(out, 0, spake2.generateMessage(password));
        SecretKeySpec aesKey = new SecretKeySpec(Spake2.hkdf(spake2.processMessage(clientMessage),
                "adb pairing_auth aes-128-gcm key".getBytes(StandardCharsets.US_ASCII), 16), "AES");

        byte[] clientInfo;
        try {
            clientInfo = gcm(Cipher.DECRYPT_MODE, aesKey, readPacket(in, 1));
        } catch (GeneralSecurityException e) {
            pairingResults.add("rejected: wrong pairing code");
            return;
        }
        int end = 1;
        while (end < clientInfo.length && clientInfo[end] != 0) end++;
        String keyText = new String(clientInfo, 1, end - 1, StandardCharsets.UTF_8);
        String[] parts = keyText.split(" ", 2);
        byte[] struct = Base64.getDecoder().decode(parts[0]);
        byte[] modulusLittleEndian = Arrays.copyOfRange(struct, 8, 8 + 256);
        byte[] modulusBigEndian = new byte[257];
        for (int i = 0; i < 256; i++) modulusBigEndian[256 - i] = modulusLittleEndian[i];
        pairedModuli.add(new BigInteger(modulusBigEndian));
        pairingResults.add("paired " + (parts.length > 1 ? parts[1] : ""));

        byte[] serverInfo = new byte[8192];
        System.arraycopy(serverKey.adbPublicKey, 0, serverInfo, 1, serverKey.adbPublicKey.length);
        writePacket(out, 1, gcm(Cipher.ENCRYPT_MODE, aesKey, serverInfo));
    }

    static byte[] gcm(int mode, SecretKeySpec key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, new byte[12]));
        return cipher.doFinal(data);
    }

    static byte[] readPacket(DataInputStream in, int type) throws IOException {
        int version = in.readUnsignedByte();
        int actualType = in.readUnsignedByte();
        int length = in.readInt();
        if (version != 1 || actualType != type || length <= 0 || length > 16384) throw new IOException("bad packet");
        byte[] payload = new byte[length];
        in.readFully(payload);
        return payload;
    }

    static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(1);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    static class MemoryStore implements AdbKeyStore {
        private byte[] bytes;

        @Override
        public byte[] get() {
            return bytes;
        }

        @Override
        public void put(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
