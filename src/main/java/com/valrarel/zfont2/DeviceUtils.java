/*
 * Identifies the device maker from Build.MANUFACTURER, trimmed, with one static check per brand or
 * pair of brands. The Samsung, Oppo, Realme, Huawei and Honor checks compare the whole name
 * ignoring case; the LG, Tecno and Infinix checks match a lowercase substring instead.
 */
package com.valrarel.zfont2;

import android.os.Build;

public class DeviceUtils {

    public static boolean isLg(){
        // Substring match, so any manufacturer name containing "lg" counts.
        return getManufacturer().toLowerCase().contains("lg");
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER.trim();
    }

    public static boolean isSamsung() {
        return getManufacturer().equalsIgnoreCase("samsung");
    }

    public static boolean isOppoOrRealme(){
        return getManufacturer().equalsIgnoreCase("oppo") || getManufacturer().equalsIgnoreCase("realme");
    }

    public static boolean isHuaweiOrHonor(){
        return getManufacturer().equalsIgnoreCase("huawei") || getManufacturer().equalsIgnoreCase("honor");
    }

    public static boolean isTecnoOrInfinix(){
        return getManufacturer().toLowerCase().contains("tecno") || getManufacturer().toLowerCase().contains("infinix");
    }
}
