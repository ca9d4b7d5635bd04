package com.valrarel.zfont2.wirelressADB.adb;

/**
 * The ADB key could not be loaded, created or stored.
 */
public class AdbKeyException extends Exception {
    public AdbKeyException(Throwable cause) {
        super(cause);
    }
}
