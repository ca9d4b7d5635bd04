/*
 * Value object with two nullable strings, returned by a() and b() and compared against any zzgsy
 * through those accessors.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgsy;

public final class OverlayDisplayUpdateRequest extends zzgsy {
    public final String appId;
    public final String sessionToken;

    /**
     * Argument order: the first argument becomes sessionToken and the second becomes appId.
     */
    public OverlayDisplayUpdateRequest(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    @Override
    public final String a() {
        return this.sessionToken;
    }

    @Override
    public final String b() {
        return this.appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof zzgsy) {
                zzgsy zzgsy = (zzgsy) obj;
                String str = this.sessionToken;
                // Both fields compare null-safely, so null matches only null.
                if (str == null ? zzgsy.a() == null : str.equals(zzgsy.a())) {
                    String str2 = this.appId;
                    String b = zzgsy.b();
                    if (str2 != null ? str2.equals(b) : b == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int i = 0;
        // Computes ((h(sessionToken) ^ 1000003) * 1000003) ^ h(appId) in wrapping int arithmetic,
        // with null hashing to 0. When both fields are null this is 1000003 * 1000003, which wraps
        // to -721379959.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.appId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        // The 49 covers the labels "OverlayDisplayUpdateRequest{sessionToken=" (41) and ", appId="
        // (8), and the 1 covers the brace. A null field counts as the 4 characters of
        // String.valueOf(null).
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 49 + String.valueOf(str2).length() + 1);
        StringBuilderUtils.appendAll(sb, "OverlayDisplayUpdateRequest{sessionToken=", str, ", appId=", str2);
        return sb.append("}").toString();
    }
}
