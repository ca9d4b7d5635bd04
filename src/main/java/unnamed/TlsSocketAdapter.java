package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Pairs a check that a socket is handled with a lookup that may throw NoSuchMethodException.
 */
public interface TlsSocketAdapter {

    boolean matchesSocket(SSLSocket socket);

    y18 getSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
