/*
 * Immutable value holding an APK file with its display name, package name and asset name, compared
 * and hashed by all four fields.
 */
package unnamed;

import java.io.File;

public final class ApkItem {
    public final String assetName;
    public final String name;
    public final String packageName;
    public final File file;

    public ApkItem(final File file, final String name, final String packageName, final String assetName) {
        super();
        this.name = name;
        this.packageName = packageName;
        this.assetName = assetName;
        this.file = file;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality needs this object's name, packageName, assetName and file to be non-null, since
        // equals is called on each of them.
        if (this != o) {
            if (o instanceof ApkItem) {
                final ApkItem apkItem = (ApkItem)o;
                if (this.name.equals(apkItem.name) && this.packageName.equals(apkItem.packageName) && this.assetName.equals(apkItem.assetName) && this.file.equals(apkItem.file)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The file's hash is added to a combined hash of the three strings, so name and file must
        // be non-null here.
        return this.file.hashCode() + HashUtils.combine(HashUtils.combine(this.name.hashCode() * 31, 31, this.packageName), 31, this.assetName);
    }

    @Override
    public final String toString() {
        return BundleUtils.builderOf("OneUI8ApkItem(name=", this.name, ", packageName=", this.packageName, ", assetName=") + this.assetName + ", file=" + this.file + ")";
    }
}
