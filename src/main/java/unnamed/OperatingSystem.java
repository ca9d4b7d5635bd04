/*
 * Value object for an operating system's platform code, version, build version and jailbroken
 * flag, with field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

public final class OperatingSystem extends OperatingSystemInfo {
    public final boolean jailbroken;
    public final String version;
    public final String buildVersion;
    public final int platform;

    public OperatingSystem(int platform, String version, boolean jailbroken, String buildVersion) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    /**
     * Both strings are compared with equals, so a null version or buildVersion on this object
     * throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OperatingSystemInfo) {
            OperatingSystem operatingSystem = (OperatingSystem) ((OperatingSystemInfo) obj);
            return this.platform == operatingSystem.platform && this.version.equals(operatingSystem.version) && this.buildVersion.equals(operatingSystem.buildVersion) && this.jailbroken == operatingSystem.jailbroken;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields together with the multiplier 1000003 and XOR; the flag contributes 1231
        // when true and 1237 when false, the same values Boolean.hashCode uses.
        return (this.jailbroken ? 1231 : 1237) ^ ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003);
    }

    public final String toString() {
        // Builds "OperatingSystem{platform=…, version=…, buildVersion=…, jailbroken=" and hands
        // it, with the flag and "}", to ToStringHelper.appendAndClose to finish.
        return ToStringHelper.appendAndClose("}", new StringBuilder("OperatingSystem{platform=").append(this.platform).append(", version=").append(this.version).append(", buildVersion=").append(this.buildVersion).append(", jailbroken="), this.jailbroken);
    }
}
