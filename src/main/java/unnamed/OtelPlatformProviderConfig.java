/*
 * Holds the crash storage path, app package id and app version, plus an optional Android Context
 * and an optional foreground check, and compares, hashes and prints itself by all five fields.
 */
package unnamed;

import android.content.Context;

public final class OtelPlatformProviderConfig {
    public final String crashStoragePath;
    public final String appPackageId;
    public final String appVersion;
    public final Context context;
    public final ComposableAction isInForeground;

    public OtelPlatformProviderConfig(String crashStoragePath, String appPackageId, String appVersion, Context context, ComposableAction isInForeground) {
        // The three strings go through HashUtils.validate before any field is assigned, so if it
        // throws, no instance is created.
        HashUtils.validate(crashStoragePath, appPackageId, appVersion);
        this.crashStoragePath = crashStoragePath;
        this.appPackageId = appPackageId;
        this.appVersion = appVersion;
        this.context = context;
        this.isInForeground = isInForeground;
    }

    /**
     * Default-argument constructor: bit 8 of i replaces context with null and bit 16 replaces
     * isInForeground with null, so an i of 24 keeps only the three strings.
     */
    public OtelPlatformProviderConfig(String str, String str2, String str3, Context context, ComposableAction composableAction, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, (i & 8) != 0 ? null : context, (i & 16) != 0 ? null : composableAction);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtelPlatformProviderConfig)) {
            return false;
        }
        OtelPlatformProviderConfig otelPlatformProviderConfig = (OtelPlatformProviderConfig) other;
        return Objects2.equal(this.crashStoragePath, otelPlatformProviderConfig.crashStoragePath) && Objects2.equal(this.appPackageId, otelPlatformProviderConfig.appPackageId) && Objects2.equal(this.appVersion, otelPlatformProviderConfig.appVersion) && Objects2.equal(this.context, otelPlatformProviderConfig.context) && Objects2.equal(this.isInForeground, otelPlatformProviderConfig.isInForeground);
    }

    @Override
    public final int hashCode() {
        // Folds the three strings through HashUtils.combine with multiplier 31, then adds the hash
        // of each nullable field, counting null as 0, and multiplies by 31 between fields.
        int hashCombine = HashUtils.combine(HashUtils.combine(this.crashStoragePath.hashCode() * 31, 31, this.appPackageId), 31, this.appVersion);
        Context context = this.context;
        int withContext = (hashCombine + (context == null ? 0 : context.hashCode())) * 31;
        ComposableAction composableAction = this.isInForeground;
        return withContext + (composableAction == null ? 0 : composableAction.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.crashStoragePath;
        String str2 = this.appPackageId;
        String str3 = this.appVersion;
        Context context = this.context;
        ComposableAction composableAction = this.isInForeground;
        StringBuilder sb = new StringBuilder();
        sb.append("OtelPlatformProviderConfig(crashStoragePath=");
        sb.append(str);
        sb.append(", appPackageId=");
        sb.append(str2);
        sb.append(", appVersion=");
        sb.append(str3);
        sb.append(", context=");
        sb.append(context);
        // The label getIsInForeground in the output differs from the field name isInForeground.
        sb.append(", getIsInForeground=");
        sb.append(composableAction);
        sb.append(")");
        return sb.toString();
    }
}
