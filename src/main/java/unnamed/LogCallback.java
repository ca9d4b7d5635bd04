/*
 * Callback receiving a report made of a string, an int, a Throwable, a byte array and a map.
 */
package unnamed;

import java.util.Map;

public interface LogCallback {
    void report(String str, int i, Throwable th, byte[] bArr, Map map);
}
