package com.valrarel.zfont2.wirelressADB.adb;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocket;

/**
 * A client of adbd: connects (TLS when adbd asks for it, as wireless debugging does; RSA token
 * auth otherwise) and runs shell commands, handing their output on as it arrives.
 */
public class AdbClient implements Closeable {

    /** Receives each chunk of a command's output. */
    public interface OutputListener {
        void onOutput(byte[] data);
    }

    public final String host;
    public final int port;
    public final AdbKey key;
    private Socket socket;
    private InputStream input;
    private OutputStream output;
    private int nextLocalId = 1;

    public AdbClient(String host, int port, AdbKey key) {
        this.host = host;
        this.port = port;
        this.key = key;
    }

    public void connect() throws IOException, GeneralSecurityException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 10000);
        socket.setTcpNoDelay(true);
        input = new BufferedInputStream(socket.getInputStream());
        output = socket.getOutputStream();

        new AdbMessage(AdbMessage.A_CNXN, AdbMessage.A_VERSION, AdbMessage.MAX_PAYLOAD, "host::").write(output);
        AdbMessage message = AdbMessage.read(input);

        if (message.command == AdbMessage.A_STLS) {
            new AdbMessage(AdbMessage.A_STLS, AdbMessage.A_STLS_VERSION, 0, new byte[0]).write(output);
            SSLSocket sslSocket = (SSLSocket) key.sslContext(null).getSocketFactory().createSocket(socket, host, port, true);
            sslSocket.setUseClientMode(true);
            sslSocket.startHandshake();
            socket = sslSocket;
            input = new BufferedInputStream(sslSocket.getInputStream());
            output = sslSocket.getOutputStream();
            message = AdbMessage.read(input);
        } else if (message.command == AdbMessage.A_AUTH) {
            if (message.arg0 != AdbMessage.ADB_AUTH_TOKEN) throw new IOException("Unexpected AUTH type " + message.arg0);
            new AdbMessage(AdbMessage.A_AUTH, AdbMessage.ADB_AUTH_SIGNATURE, 0, key.sign(message.data)).write(output);
            message = AdbMessage.read(input);
            if (message.command == AdbMessage.A_AUTH) {
                // The signature wasn't taken: offer the public key, which the device asks the user about.
                new AdbMessage(AdbMessage.A_AUTH, AdbMessage.ADB_AUTH_RSAPUBLICKEY, 0, key.adbPublicKey).write(output);
                message = AdbMessage.read(input);
            }
        }
        if (message.command != AdbMessage.A_CNXN) {
            throw new IOException("Not connected, got " + message.commandName());
        }
    }

    /**
     * Runs "shell:command" and hands each WRTE's data to the listener until adbd closes the stream.
     */
    public void shellCommand(String command, OutputListener listener) throws IOException {
        if (output == null) throw new IOException("Not connected");
        int localId = nextLocalId++;
        new AdbMessage(AdbMessage.A_OPEN, localId, 0, "shell:" + command).write(output);
        int remoteId = 0;
        while (true) {
            AdbMessage message = AdbMessage.read(input);
            if (message.arg1 != localId && message.command != AdbMessage.A_CNXN) continue;
            switch (message.command) {
                case AdbMessage.A_OKAY:
                    remoteId = message.arg0;
                    break;
                case AdbMessage.A_WRTE:
                    remoteId = message.arg0;
                    if (listener != null) listener.onOutput(message.data);
                    new AdbMessage(AdbMessage.A_OKAY, localId, remoteId, new byte[0]).write(output);
                    break;
                case AdbMessage.A_CLSE:
                    if (remoteId != 0) new AdbMessage(AdbMessage.A_CLSE, localId, message.arg0, new byte[0]).write(output);
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
        socket = null;
        input = null;
        output = null;
    }
}
