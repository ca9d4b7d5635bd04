package com.valrarel.zfont2.wirelressADB.adb;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps the ADB private key in the app's preferences, Base64-encoded under "adbkey".
 */
public class PreferenceAdbKeyStore implements AdbKeyStore {
    public static final String KEY = "adbkey";
    public final SharedPreferences preferences;

    public PreferenceAdbKeyStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public byte[] get() {
        String value = preferences.getString(KEY, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public void put(byte[] bytes) {
        preferences.edit().putString(KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
    }
}
