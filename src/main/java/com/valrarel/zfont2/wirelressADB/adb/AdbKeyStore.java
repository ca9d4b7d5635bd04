package com.valrarel.zfont2.wirelressADB.adb;

/**
 * Where AdbKey keeps its private key (PKCS#8 bytes).
 */
public interface AdbKeyStore {
    /** The stored key, or null when none is stored yet. */
    byte[] get();

    void put(byte[] bytes);
}
