/*
 * Serializable record of an APK path, a display name, a package name and a font style name, with
 * value equality over all four fields. One constructor is used by the generated serializer and
 * checks a presence mask first; the other takes the four values directly. hashCode and toString
 * follow the same field order as equals.
 */
package unnamed;

@SerializableMarker
public final class OneUiApk {
    public static final OneUiApkCompanion Companion = new OneUiApkCompanion();
    public final String apkPath;
    public final String fontStyleName;
    public final String name;
    public final String packageName;

    public OneUiApk(int i, String str, String str2, String str3, String str4) {
        // All four low bits of the mask must be set, one for each field; a mask of 7 fails here
        // and reports the missing fields through the serializer's descriptor.
        if (15 != (i & 15)) {
            ResultUnwrapper.throwMissingFields(i, 15, OneUiApkSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.apkPath = str;
        this.name = str2;
        this.packageName = str3;
        this.fontStyleName = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneUiApk)) {
            return false;
        }
        OneUiApk oneUIApk = (OneUiApk) obj;
        if (!ObjectsUtils.areEqual(this.apkPath, oneUIApk.apkPath)) {
            return false;
        }
        if (!ObjectsUtils.areEqual(this.name, oneUIApk.name)) {
            return false;
        }
        if (!ObjectsUtils.areEqual(this.packageName, oneUIApk.packageName)) {
            return false;
        }
        if (!ObjectsUtils.areEqual(this.fontStyleName, oneUIApk.fontStyleName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes in declaration order with a multiplier of 31, so two apks
        // whose fields are equal also hash equally.
        int combined = HashUtils.combine(HashUtils.combine(this.apkPath.hashCode() * 31, 31, this.name), 31, this.packageName);
        return this.fontStyleName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return StringJoiner.join(TextBuilder.concat("OneUIApk(apkPath=", this.apkPath, ", name=", this.name, ", packageName="), this.packageName, ", fontStyleName=", this.fontStyleName, ")");
    }

    public OneUiApk(String str, String str2, String str3, String str4) {
        // getClass makes a null apk path throw a NullPointerException right away; the other three
        // arguments are not checked.
        str.getClass();
        this.apkPath = str;
        this.name = str2;
        this.packageName = str3;
        this.fontStyleName = str4;
    }
}
