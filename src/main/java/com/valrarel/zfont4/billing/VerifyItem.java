/*
 * Holds a url, key and salt read through SerializedName-annotated fields, with value equality and
 * a readable toString.
 */
package com.valrarel.zfont4.billing;

import com.zalrirel.HashUtils;
import com.zalrirel.Intrinsics;
import com.zalrirel.SerializedName;

/**
 * There is no constructor or setter, so the fields stay null until something fills them
 * reflectively by their annotated names.
 */
public final class VerifyItem {
    @SerializedName("key")
    private String key;

    @SerializedName("salt")
    private String salt;

    @SerializedName("url")
    private String url;

    public final String getKey() {
        return this.key;
    }

    public final String getSalt() {
        return this.salt;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VerifyItem)) {
            return false;
        }

        VerifyItem verifyItem = (VerifyItem) obj;

        // Equal only when all three fields match under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.url, verifyItem.url)
                && Intrinsics.areEqual(this.key, verifyItem.key)
                && Intrinsics.areEqual(this.salt, verifyItem.salt);
    }

    public final int hashCode() {
        // Folds url first, then key through HashUtils.combine, then adds salt's hash, which
        // matches the field order in equals.
        return this.salt.hashCode()
                + HashUtils.combine(this.key, this.url.hashCode() * 31, 31);
    }

    public final String toString() {
        String str = this.url;
        String str2 = this.key;
        String str3 = this.salt;
        StringBuilder sb = new StringBuilder("VerifyItem(url=");
        sb.append(str);
        sb.append(", key=");
        sb.append(str2);
        sb.append(", salt=");
        sb.append(str3);
        sb.append(")");

        return sb.toString();
    }
}
