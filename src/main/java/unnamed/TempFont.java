/*
 * An immutable font record built from a presence bitmask. The constructor rejects input lacking
 * any required field and nulls each optional field whose bit is clear. Value equality, hashing and
 * a readable string then cover all thirteen fields. A companion object and a static serializer
 * array accompany the class.
 */
package unnamed;

import java.util.List;

@ProviderAnnotation
public final class TempFont {
    public static final TempFontCompanion Companion = new TempFontCompanion();
    public static final KSerializer2[] childSerializers;
    public final List categories;
    public final String title;
    public final String family;
    public final String version;
    public final String style;
    public final int weight;
    public final long size;
    public final String checksum;
    public final String previewPath;
    public final String posterPath;
    public final String downloadPath;
    public final AuthorInfo designer;
    public final AuthorInfo attribution;

    static {
        TempFontSerializerFactory factory = new TempFontSerializerFactory(0);
        // There are thirteen slots, matching the thirteen fields, and only slot 0 is non-null. It
        // is built lazily in PUBLICATION mode, so concurrent first uses may each run the factory
        // but one result is kept.
        childSerializers = new KSerializer2[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null, null, null, null, null, null, null, null, null, null, null};
    }

    /**
     * Bits of seen follow field order: 8 (bit 3) is version, 0x10 is style, 0x200 is posterPath,
     * 0x800 is designer and 0x1000 is attribution.
     */
    public TempFont(int seen, List categories, String title, String family, String version, String style, int weight, long size, String checksum, String previewPath, String posterPath, String downloadPath, AuthorInfo designer, AuthorInfo attribution) {
        // All required fields must be marked as present in the bitmask
        if (1511 != (seen & 0x5e7)) {
            ResultChecks.throwMissingFieldException(seen, 1511, TempFontSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.categories = categories;
        this.title = title;
        this.family = family;
        // For optional fields a clear bit forces null whatever argument was passed, so a value
        // given for an absent field is dropped.
        if ((seen & 8) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 0x10) == 0) {
            this.style = null;
        } else {
            this.style = style;
        }
        // Required fields are copied as given, since their bits were already checked above.
        this.weight = weight;
        this.size = size;
        this.checksum = checksum;
        this.previewPath = previewPath;
        if ((seen & 0x200) == 0) {
            this.posterPath = null;
        } else {
            this.posterPath = posterPath;
        }
        this.downloadPath = downloadPath;
        if ((seen & 0x800) == 0) {
            this.designer = null;
        } else {
            this.designer = designer;
        }
        if ((seen & 0x1000) == 0) {
            this.attribution = null;
            return;
        }
        this.attribution = attribution;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and other types, and the checks below stop at the first
        // differing field.
        if (!(o instanceof TempFont)) {
            return false;
        }
        TempFont other = (TempFont) o;
        if (!Objects2.areEqual(categories, other.categories)) {
            return false;
        }
        if (!Objects2.areEqual(title, other.title)) {
            return false;
        }
        if (!Objects2.areEqual(family, other.family)) {
            return false;
        }
        if (!Objects2.areEqual(version, other.version)) {
            return false;
        }
        if (!Objects2.areEqual(style, other.style)) {
            return false;
        }
        if (weight != other.weight) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Objects2.areEqual(checksum, other.checksum)) {
            return false;
        }
        if (!Objects2.areEqual(previewPath, other.previewPath)) {
            return false;
        }
        if (!Objects2.areEqual(posterPath, other.posterPath)) {
            return false;
        }
        if (!Objects2.areEqual(downloadPath, other.downloadPath)) {
            return false;
        }
        if (!Objects2.areEqual(designer, other.designer)) {
            return false;
        }
        if (!Objects2.areEqual(attribution, other.attribution)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds into a running 31-multiplier hash in declaration order, and nullable
        // fields add 0 when null, so objects equal under equals hash alike.
        int result = HashUtils.combine(HashUtils.combine(categories.hashCode() * 31, 31, title), 31, family);
        String version = this.version;
        int styleHash = (result + (version == null ? 0 : version.hashCode())) * 31;
        String style = this.style;
        int weightHash = (styleHash + (style == null ? 0 : style.hashCode())) * 31;
        int sizeHash = HashUtils.combine(HashUtils.combine(LongHash.combine(BundleUtils.combine(weight, weightHash, 31), size, 31), 31, checksum), 31, this.previewPath);
        String posterPath = this.posterPath;
        int downloadHash = HashUtils.combine((sizeHash + (posterPath == null ? 0 : posterPath.hashCode())) * 31, 31, downloadPath);
        AuthorInfo designer = this.designer;
        int attributionHash = (downloadHash + (designer == null ? 0 : designer.hashCode())) * 31;
        AuthorInfo attribution = this.attribution;
        return attributionHash + (attribution != null ? attribution.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces TempFont(categories=..., title=..., ...) with every field in declaration order;
        // some name/value pairs are appended through BundleUtils.appendAll.
        StringBuilder builder = new StringBuilder("TempFont(categories=");
        builder.append(categories);
        builder.append(", title=");
        builder.append(title);
        builder.append(", family=");
        BundleUtils.appendAll(builder, family, ", version=", version, ", style=");
        builder.append(style);
        builder.append(", weight=");
        builder.append(weight);
        builder.append(", size=");
        builder.append(size);
        builder.append(", checksum=");
        builder.append(checksum);
        BundleUtils.appendAll(builder, ", previewPath=", previewPath, ", posterPath=", posterPath);
        return builder.append(", downloadPath=").append(downloadPath).append(", designer=").append(designer).append(", attribution=").append(attribution).append(")").toString();
    }
}
