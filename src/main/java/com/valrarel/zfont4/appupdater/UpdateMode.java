/*
 * Describes which devices an update is meant for, read from JSON through Gson: an "all" flag plus
 * lists of manufacturers and SDK versions. It keeps value equality over all three fields.
 */
package com.valrarel.zfont4.appupdater;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMode {
    @SerializedName("all")
    private boolean all;

    @SerializedName("manufacturer")
    private List<String> manufacturer;

    @SerializedName("sdkVersion")
    private List<Integer> sdkVersion;

    /**
     * Gson uses a no-arg constructor when one exists, so keys missing from the JSON keep these
     * empty lists and false.
     */
    public UpdateMode() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.manufacturer = emptyList;
        this.sdkVersion = emptyList;
        this.all = false;
    }

    public final boolean isAll() {
        return this.all;
    }

    public final List getManufacturer() {
        return this.manufacturer;
    }

    public final List getSdkVersion() {
        return this.sdkVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UpdateMode)) {
            return false;
        }

        UpdateMode updateMode = (UpdateMode) obj;

        // Kotlin's Intrinsics.areEqual is null-safe, so two null lists compare equal here.
        return Intrinsics.areEqual(this.manufacturer, updateMode.manufacturer)
                && Intrinsics.areEqual(this.sdkVersion, updateMode.sdkVersion)
                && this.all == updateMode.all;
    }

    public final int hashCode() {
        int iHashCode = this.manufacturer.hashCode();
        int iHashCode2 = this.sdkVersion.hashCode();

        // 1231 and 1237 are Boolean.hashCode values; with both lists empty (hash 1 each) and all
        // false, the result is (1 + 1*31)*31 + 1237 = 2229.
        return (this.all ? 1231 : 1237) + ((iHashCode2 + (iHashCode * 31)) * 31);
    }

    public final String toString() {
        List list = this.manufacturer;
        List list2 = this.sdkVersion;
        boolean z = this.all;
        StringBuilder sb = new StringBuilder("UpdateMode(manufacturer=");
        sb.append(list);
        sb.append(", sdkVersion=");
        sb.append(list2);
        sb.append(", all=");
        sb.append(z);
        sb.append(")");

        return sb.toString();
    }
}
