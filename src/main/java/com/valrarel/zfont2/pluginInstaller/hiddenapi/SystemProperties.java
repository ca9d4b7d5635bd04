/*
 * Looks up android.os.SystemProperties by name at class load and keeps null if it is not found;
 * the throwing constructor prevents instances.
 */
package com.valrarel.zfont2.pluginInstaller.hiddenapi;

import androidx.annotation.Nullable;

public class SystemProperties {
    @Nullable
    public static final Class<?> systemPropertiesClass = getClass("android.os.SystemProperties");

    public SystemProperties() {
        throw new AssertionError("no instances");
    }

    @Nullable
    private static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
