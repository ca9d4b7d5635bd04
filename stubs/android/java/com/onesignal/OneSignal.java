package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served by the registry): it keeps the app id and
 * context it is given and registers with no push service.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static Context context;
    public static String appId;
    public static LOG_LEVEL logLevel = LOG_LEVEL.NONE;

    public static void setLogLevel(LOG_LEVEL level, LOG_LEVEL visualLevel) {
        logLevel = level;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
