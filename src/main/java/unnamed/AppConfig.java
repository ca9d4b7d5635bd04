/*
 * Immutable value holding three display and ads flags plus a file access method. Equality and
 * hashing cover all four fields, so two configs built from the same inputs compare equal.
 */
package unnamed;

public final class AppConfig {
    public final boolean hideAds;
    public final boolean isAdsSdkReady;
    public final boolean isSmallScreen;
    public final LocaleKey fileAccessMethod;

    public AppConfig(boolean hideAds, boolean isAdsSdkReady, boolean isSmallScreen, LocaleKey fileAccessMethod) {
        // Fails with a NullPointerException when fileAccessMethod is null, so hashCode and
        // toString can use the field without a null check.
        fileAccessMethod.getClass();
        this.hideAds = hideAds;
        this.isAdsSdkReady = isAdsSdkReady;
        this.isSmallScreen = isSmallScreen;
        this.fileAccessMethod = fileAccessMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConfig)) {
            return false;
        }
        AppConfig config = (AppConfig) other;
        if (this.hideAds != config.hideAds) {
            return false;
        }
        if (this.isAdsSdkReady != config.isAdsSdkReady) {
            return false;
        }
        if (this.isSmallScreen != config.isSmallScreen) {
            return false;
        }
        // Compared by reference, so two distinct but equal LocaleKey objects make the configs
        // unequal.
        return this.fileAccessMethod == config.fileAccessMethod;
    }

    @Override
    public final int hashCode() {
        // Feeds the three booleans through mixHash in field order with factor 31, then adds the
        // access method's hash, so swapping two flag values generally changes the result.
        return this.fileAccessMethod.hashCode() + BundleUtils.mixHash(BundleUtils.mixHash(Boolean.hashCode(this.hideAds) * 31, 31, this.isAdsSdkReady), 31, this.isSmallScreen);
    }

    @Override
    public final String toString() {
        return "AppConfig(hideAds=" + this.hideAds + ", isAdsSdkReady=" + this.isAdsSdkReady + ", isSmallScreen=" + this.isSmallScreen + ", fileAccessMethod=" + this.fileAccessMethod + ")";
    }
}
