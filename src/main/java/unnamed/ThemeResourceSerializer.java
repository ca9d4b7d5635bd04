/*
 * Converts ThemeResource objects to and from a structured encoding through a fixed 34-element
 * descriptor built once in the static initializer. The descriptor's element order,
 * childSerializers() and the index cases in deserialize and serialize all share the numbering 0 to
 * 33. ThemeResource.LAZY_SERIALIZERS supplies the serializers for elements 15 to 19. deserialize
 * reads elements in whatever order the decoder reports them and records each in a bit of seen0 or
 * seen1. serialize writes every element in index order, skipping optional elements that hold their
 * default unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ThemeResourceSerializer implements KSerializerBase {
    /**
     * The static block passes this instance to the descriptor builder; because INSTANCE is
     * declared first, it is assigned before that block runs.
     */
    public static final ThemeResourceSerializer INSTANCE = new ThemeResourceSerializer();

    /**
     * Assigned once in the static block and returned by getDescriptor(); deserialize and serialize
     * pass it to every element call.
     */
    private static final SchemaDescriptor descriptor;

    static {
        // 34 is the element count. It must equal the number of addElement calls below and the
        // length of the childSerializers() array, so adding an element means updating all three
        // plus both switch ladders.
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder("com.zalrirel.core.generator.xiaomi.model.ThemeResource", INSTANCE, 34);
        // The boolean marks an element as optional. The true entries (1, 2, 3, 7, 19 and 20 to 33)
        // are exactly the ones serialize writes conditionally; the false ones are always written.
        descriptorBuilder.addElement("localId", false);
        descriptorBuilder.addElement("onlineId", true);
        descriptorBuilder.addElement("assemblyId", true);
        descriptorBuilder.addElement("productId", true);
        descriptorBuilder.addElement("hash", false);
        descriptorBuilder.addElement("platform", false);
        descriptorBuilder.addElement("size", false);
        descriptorBuilder.addElement("updatedTime", true);
        descriptorBuilder.addElement("version", false);
        descriptorBuilder.addElement("authors", false);
        descriptorBuilder.addElement("designers", false);
        descriptorBuilder.addElement("titles", false);
        descriptorBuilder.addElement("descriptions", false);
        descriptorBuilder.addElement("builtInThumbnails", false);
        descriptorBuilder.addElement("builtInPreviews", false);
        // Elements 15 to 19 take their serializers from ThemeResource.LAZY_SERIALIZERS instead of
        // a fixed INSTANCE, in childSerializers, deserialize and serialize alike.
        descriptorBuilder.addElement("thumbnails", false);
        descriptorBuilder.addElement("previews", false);
        descriptorBuilder.addElement("parentResources", false);
        descriptorBuilder.addElement("subResources", false);
        descriptorBuilder.addElement("extraMeta", true);
        descriptorBuilder.addElement("metaPath", true);
        descriptorBuilder.addElement("contentPath", true);
        descriptorBuilder.addElement("rightsPath", true);
        descriptorBuilder.addElement("screenRatio", true);
        descriptorBuilder.addElement("supportHomeSearchBar", true);
        descriptorBuilder.addElement("packageVersion", true);
        descriptorBuilder.addElement("packageName", true);
        descriptorBuilder.addElement("officialIcons", true);
        descriptorBuilder.addElement("iconsCount", true);
        descriptorBuilder.addElement("fontWeight", true);
        descriptorBuilder.addElement("price", true);
        descriptorBuilder.addElement("isBackupVersion", true);
        descriptorBuilder.addElement("themeType", true);
        descriptorBuilder.addElement("miuiAdapterVersion", true);
        // The builder itself serves as the descriptor once every element has been added.
        descriptor = descriptorBuilder;
    }

    /**
     * Returns one serializer per element in index order, so position i must describe element i of
     * the descriptor. For example, 5 (platform) is an Int, 6 and 7 are Long, 24, 27 and 31 are
     * Boolean, and 28 is a nullable Int. Nullable slots are wrapped with
     * _Nullable_UtilsKt.nullable, matching the decodeNullableSerializableElement calls in
     * deserialize.
     */
    @Override
    public final ValueSerializer[] childSerializers() {
        // Only entries 15 to 19 of this table are read here; every other position uses a fixed
        // serializer.
        KSerializer2[] $childSerializers = ThemeResource.LAZY_SERIALIZERS;
        return new ValueSerializer[]{StringTypeSerializer.INSTANCE,
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                StringTypeSerializer.INSTANCE,
                IntTypeSerializer.INSTANCE,
                LongTypeSerializer.INSTANCE,
                LongTypeSerializer.INSTANCE,
                StringTypeSerializer.INSTANCE,
                StringListSerializer.INSTANCE,
                StringListSerializer.INSTANCE,
                StringListSerializer.INSTANCE,
                StringListSerializer.INSTANCE,
                ImageListSerializer.INSTANCE,
                ImageListSerializer.INSTANCE,
                (ValueSerializer) $childSerializers[15].getValue(),
                (ValueSerializer) $childSerializers[16].getValue(),
                (ValueSerializer) $childSerializers[17].getValue(),
                (ValueSerializer) $childSerializers[18].getValue(),
                (ValueSerializer) $childSerializers[19].getValue(),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                BooleanTypeSerializer.INSTANCE,
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                BooleanTypeSerializer.INSTANCE,
                _Nullable_UtilsKt.nullable(IntTypeSerializer.INSTANCE),
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE),
                IntTypeSerializer.INSTANCE,
                BooleanTypeSerializer.INSTANCE,
                IntTypeSerializer.INSTANCE,
                _Nullable_UtilsKt.nullable(StringTypeSerializer.INSTANCE)};
    }

    /**
     * Decodes one ThemeResource. It opens the structure and loops over element indices until the
     * decoder reports -1, storing each element in its own local and setting the matching presence
     * bit. It then closes the structure and passes the values and both bitmasks to the
     * ThemeResource constructor.
     */
    @Override
    public final Object deserialize(ValueDecoder dec) {
        SchemaDescriptor descriptor$iv = ThemeResourceSerializer.descriptor;
        StructureDecoder structure = dec.beginStructure(descriptor$iv);
        KSerializer2[] lazySerializers = ThemeResource.LAZY_SERIALIZERS;
        // These zero, null and false starting values are what the constructor receives for every
        // element the input lacks; the masks record which locals were actually read.
        long size = 0L;
        long updatedTime = 0L;
        String miuiAdapterVersion = null;
        Integer iconsCount = null;
        String packageName = null;
        String packageVersion = null;
        List thumbnails = null;
        String rightsPath = null;
        String screenRatio = null;
        String fontWeight = null;
        List previews = null;
        List parentResources = null;
        Map extraMeta = null;
        String metaPath = null;
        String contentPath = null;
        List subResources = null;
        int platform = 0;
        String version = null;
        boolean decoding = true;
        // seen0 holds one bit per element 0 to 31 (bit i for element i), and seen1 holds the bits
        // for elements 32 and 33, since one int has only 32 bits.
        int seen1 = 0;
        String localId = null;
        String hash = null;
        String onlineId = null;
        String assemblyId = null;
        String productId = null;
        StringList authors = null;
        StringList designers = null;
        StringList titles = null;
        StringList descriptions = null;
        ImageList builtInThumbnails = null;
        int seen0 = 0;
        boolean supportHomeSearchBar = false;
        ImageList builtInPreviews = null;
        boolean officialIcons = false;
        int price = 0;
        boolean isBackupVersion = false;
        int themeType = 0;

        // Elements may arrive in any order and any number of times; a repeated index just
        // overwrites its local and sets the same bit again.
        while (decoding) {
            int index = structure.decodeElementIndex(descriptor$iv);
            switch (index) {
            // -1 is the decoder's end signal and the only normal way out of the loop.
            case -1:
                decoding = false;
                break;
            case 0:
                localId = structure.decodeStringElement(descriptor$iv, 0);
                // Each case ORs in 1 << index for its element: element 0 gives 1, element 4 (hash)
                // gives 16, element 10 gives 1024.
                seen0 |= 1;
                break;
            case 1:
                // Nullable elements are read with decodeNullableSerializableElement and cast back
                // to String, with the current local value passed as the last argument.
                onlineId = (String) structure.decodeNullableSerializableElement(descriptor$iv, 1, StringTypeSerializer.INSTANCE, onlineId);
                seen0 |= 2;
                break;
            case 2:
                assemblyId = (String) structure.decodeNullableSerializableElement(descriptor$iv, 2, StringTypeSerializer.INSTANCE, assemblyId);
                seen0 |= 4;
                break;
            case 3:
                productId = (String) structure.decodeNullableSerializableElement(descriptor$iv, 3, StringTypeSerializer.INSTANCE, productId);
                seen0 |= 8;
                break;
            case 4:
                hash = structure.decodeStringElement(descriptor$iv, 4);
                seen0 |= 16;
                break;
            case 5:
                platform = structure.decodeIntElement(descriptor$iv, 5);
                seen0 |= 32;
                break;
            case 6:
                size = structure.decodeLongElement(descriptor$iv, 6);
                seen0 |= 64;
                break;
            case 7:
                updatedTime = structure.decodeLongElement(descriptor$iv, 7);
                seen0 |= 128;
                break;
            case 8:
                version = structure.decodeStringElement(descriptor$iv, 8);
                seen0 |= 256;
                break;
            case 9:
                // Elements 9 to 14 use the fixed StringList and ImageList serializers, and the
                // result is cast to the matching type, so any other returned type throws
                // ClassCastException here.
                authors = (StringList) structure.decodeSerializableElement(descriptor$iv, 9, StringListSerializer.INSTANCE, authors);
                seen0 |= 512;
                break;
            case 10:
                designers = (StringList) structure.decodeSerializableElement(descriptor$iv, 10, StringListSerializer.INSTANCE, designers);
                seen0 |= 1024;
                break;
            case 11:
                titles = (StringList) structure.decodeSerializableElement(descriptor$iv, 11, StringListSerializer.INSTANCE, titles);
                seen0 |= 2048;
                break;
            case 12:
                descriptions = (StringList) structure.decodeSerializableElement(descriptor$iv, 12, StringListSerializer.INSTANCE, descriptions);
                seen0 |= 4096;
                break;
            case 13:
                builtInThumbnails = (ImageList) structure.decodeSerializableElement(descriptor$iv, 13, ImageListSerializer.INSTANCE, builtInThumbnails);
                seen0 |= 8192;
                break;
            case 14:
                builtInPreviews = (ImageList) structure.decodeSerializableElement(descriptor$iv, 14, ImageListSerializer.INSTANCE, builtInPreviews);
                seen0 |= 16384;
                break;
            case 15:
                // The serializer for element 15 is fetched from the lazy table at the point of
                // use; childSerializers() and serialize read the same entry.
                thumbnails = (List) structure.decodeSerializableElement(descriptor$iv, 15, (ValueSerializer) lazySerializers[15].getValue(), thumbnails);
                seen0 |= 32768;
                break;
            case 16:
                previews = (List) structure.decodeSerializableElement(descriptor$iv, 16, (ValueSerializer) lazySerializers[16].getValue(), previews);
                seen0 |= 65536;
                break;
            case 17:
                parentResources = (List) structure.decodeSerializableElement(descriptor$iv, 17, (ValueSerializer) lazySerializers[17].getValue(), parentResources);
                seen0 |= 131072;
                break;
            case 18:
                subResources = (List) structure.decodeSerializableElement(descriptor$iv, 18, (ValueSerializer) lazySerializers[18].getValue(), subResources);
                seen0 |= 262144;
                break;
            case 19:
                extraMeta = (Map) structure.decodeSerializableElement(descriptor$iv, 19, (ValueSerializer) lazySerializers[19].getValue(), extraMeta);
                seen0 |= 524288;
                break;
            case 20:
                metaPath = (String) structure.decodeNullableSerializableElement(descriptor$iv, 20, StringTypeSerializer.INSTANCE, metaPath);
                seen0 |= 1048576;
                break;
            case 21:
                contentPath = (String) structure.decodeNullableSerializableElement(descriptor$iv, 21, StringTypeSerializer.INSTANCE, contentPath);
                seen0 |= 2097152;
                break;
            case 22:
                rightsPath = (String) structure.decodeNullableSerializableElement(descriptor$iv, 22, StringTypeSerializer.INSTANCE, rightsPath);
                seen0 |= 4194304;
                break;
            case 23:
                screenRatio = (String) structure.decodeNullableSerializableElement(descriptor$iv, 23, StringTypeSerializer.INSTANCE, screenRatio);
                seen0 |= 8388608;
                break;
            case 24:
                supportHomeSearchBar = structure.decodeBooleanElement(descriptor$iv, 24);
                seen0 |= 16777216;
                break;
            case 25:
                packageVersion = (String) structure.decodeNullableSerializableElement(descriptor$iv, 25, StringTypeSerializer.INSTANCE, packageVersion);
                seen0 |= 33554432;
                break;
            case 26:
                packageName = (String) structure.decodeNullableSerializableElement(descriptor$iv, 26, StringTypeSerializer.INSTANCE, packageName);
                seen0 |= 67108864;
                break;
            case 27:
                officialIcons = structure.decodeBooleanElement(descriptor$iv, 27);
                seen0 |= 134217728;
                break;
            case 28:
                iconsCount = (Integer) structure.decodeNullableSerializableElement(descriptor$iv, 28, IntTypeSerializer.INSTANCE, iconsCount);
                seen0 |= 268435456;
                break;
            case 29:
                fontWeight = (String) structure.decodeNullableSerializableElement(descriptor$iv, 29, StringTypeSerializer.INSTANCE, fontWeight);
                seen0 |= 536870912;
                break;
            case 30:
                price = structure.decodeIntElement(descriptor$iv, 30);
                seen0 |= 1073741824;
                break;
            case 31:
                isBackupVersion = structure.decodeBooleanElement(descriptor$iv, 31);
                // Element 31 is the top bit of seen0, so its mask 1 << 31 appears as the negative
                // int -2147483648.
                seen0 |= -2147483648;
                break;
            case 32:
                themeType = structure.decodeIntElement(descriptor$iv, 32);
                // Past 31 the count restarts in seen1: element 32 sets bit 0 (1) and element 33
                // sets bit 1 (2).
                seen1 |= 1;
                break;
            case 33:
                miuiAdapterVersion = (String) structure.decodeNullableSerializableElement(descriptor$iv, 33, StringTypeSerializer.INSTANCE, miuiAdapterVersion);
                seen1 |= 2;
                break;
            default:
                // Any index outside -1..33 goes to Failure.unknownIndex. If that call returns,
                // deserialize returns null and endStructure is never called.
                Failure.unknownIndex(index);
                return null;
            }
        }

        structure.endStructure(descriptor$iv);
        // Arguments follow element order 0 to 33, preceded by the two masks. A slip in this order
        // would silently swap fields of the same type, such as the many String elements.
        return new ThemeResource(seen0, seen1, localId, onlineId, assemblyId, productId, hash, platform, size, updatedTime, version, authors, designers, titles, descriptions, builtInThumbnails, builtInPreviews, thumbnails, previews, parentResources,
                subResources, extraMeta, metaPath, contentPath, rightsPath, screenRatio, supportHomeSearchBar, packageVersion, packageName, officialIcons, iconsCount, fontWeight, price, isBackupVersion, themeType, miuiAdapterVersion);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the resource as one structure in element index order 0 to 33. Non-optional elements
     * are always written. Each optional one is written when shouldEncodeDefaults returns true or
     * when its value differs from the default tested in its condition.
     */
    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The cast throws ClassCastException for any other type, and getClass() throws
        // NullPointerException for a null value before any structure is opened.
        ThemeResource resource = (ThemeResource) value;
        resource.getClass();
        String miuiAdapterVersion = resource.miuiAdapterVersion;
        int themeType = resource.themeType;
        boolean isBackupVersion = resource.isBackupVersion;
        int price = resource.price;
        String fontWeight = resource.fontWeight;
        Integer iconsCount = resource.iconsCount;
        boolean officialIcons = resource.officialIcons;
        String packageName = resource.packageName;
        String packageVersion = resource.packageVersion;
        boolean supportHomeSearchBar = resource.supportHomeSearchBar;
        SchemaDescriptor desc$iv = ThemeResourceSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(desc$iv);
        KSerializer2[] lazySerializers = ThemeResource.LAZY_SERIALIZERS;
        String localId = resource.localId;
        String screenRatio = resource.screenRatio;
        String rightsPath = resource.rightsPath;
        String contentPath = resource.contentPath;
        String metaPath = resource.metaPath;
        Map extraMeta = resource.extraMeta;
        long updatedTime = resource.updatedTime;
        String productId = resource.productId;
        String assemblyId = resource.assemblyId;
        String onlineId = resource.onlineId;
        // Element 0 uses encodeStringElement rather than the nullable path, matching the plain
        // String serializer at position 0 of childSerializers().
        structure.encodeStringElement(desc$iv, 0, localId);
        // shouldEncodeDefaults is asked again for each optional element. When it is false, a null
        // onlineId is left out entirely, so deserialize never sees index 1 and bit 2 of seen0
        // stays clear.
        if (structure.shouldEncodeDefaults(desc$iv) || onlineId != null) {
            structure.encodeNullableSerializableElement(desc$iv, 1, StringTypeSerializer.INSTANCE, onlineId);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || assemblyId != null) {
            structure.encodeNullableSerializableElement(desc$iv, 2, StringTypeSerializer.INSTANCE, assemblyId);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || productId != null) {
            structure.encodeNullableSerializableElement(desc$iv, 3, StringTypeSerializer.INSTANCE, productId);
        }
        structure.encodeStringElement(desc$iv, 4, resource.hash);
        // encodeIntElement takes the index first, the value second and the descriptor last, unlike
        // the other encode calls here.
        structure.encodeIntElement(5, resource.platform, desc$iv);
        structure.encodeLongElement(desc$iv, 6, resource.size);
        // updatedTime counts as default when it is 0L, so a zero time is omitted unless defaults
        // are requested.
        if (structure.shouldEncodeDefaults(desc$iv) || updatedTime != 0L) {
            structure.encodeLongElement(desc$iv, 7, updatedTime);
        }
        structure.encodeStringElement(desc$iv, 8, resource.version);
        // One StringList serializer serves elements 9 to 12 and one ImageList serializer serves 13
        // and 14; all six are always written.
        StringListSerializer stringListSerializer = StringListSerializer.INSTANCE;
        structure.encodeSerializableElement(desc$iv, 9, stringListSerializer, resource.authors);
        structure.encodeSerializableElement(desc$iv, 10, stringListSerializer, resource.designers);
        structure.encodeSerializableElement(desc$iv, 11, stringListSerializer, resource.titles);
        structure.encodeSerializableElement(desc$iv, 12, stringListSerializer, resource.descriptions);
        ImageListSerializer imageListSerializer = ImageListSerializer.INSTANCE;
        structure.encodeSerializableElement(desc$iv, 13, imageListSerializer, resource.builtInThumbnails);
        structure.encodeSerializableElement(desc$iv, 14, imageListSerializer, resource.builtInPreviews);
        // Elements 15 to 18 are always written with their lazy serializers; element 19 below is
        // the only lazily served element that may be skipped.
        structure.encodeSerializableElement(desc$iv, 15, (ValueSerializer) lazySerializers[15].getValue(), resource.thumbnails);
        structure.encodeSerializableElement(desc$iv, 16, (ValueSerializer) lazySerializers[16].getValue(), resource.previews);
        structure.encodeSerializableElement(desc$iv, 17, (ValueSerializer) lazySerializers[17].getValue(), resource.parentResources);
        structure.encodeSerializableElement(desc$iv, 18, (ValueSerializer) lazySerializers[18].getValue(), resource.subResources);
        // extraMeta is skipped when EqualityUtils.areEqual reports it equal to
        // EmptyMapObject.INSTANCE and defaults are not requested.
        if (structure.shouldEncodeDefaults(desc$iv) || !EqualityUtils.areEqual(extraMeta, EmptyMapObject.INSTANCE)) {
            structure.encodeSerializableElement(desc$iv, 19, (ValueSerializer) lazySerializers[19].getValue(), extraMeta);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || metaPath != null) {
            structure.encodeNullableSerializableElement(desc$iv, 20, StringTypeSerializer.INSTANCE, metaPath);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || contentPath != null) {
            structure.encodeNullableSerializableElement(desc$iv, 21, StringTypeSerializer.INSTANCE, contentPath);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || rightsPath != null) {
            structure.encodeNullableSerializableElement(desc$iv, 22, StringTypeSerializer.INSTANCE, rightsPath);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || screenRatio != null) {
            structure.encodeNullableSerializableElement(desc$iv, 23, StringTypeSerializer.INSTANCE, screenRatio);
        }
        // Boolean elements 24, 27 and 31 are written only when true, unless defaults are
        // requested; false is their default.
        if (structure.shouldEncodeDefaults(desc$iv) || supportHomeSearchBar) {
            structure.encodeBooleanElement(desc$iv, 24, supportHomeSearchBar);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || packageVersion != null) {
            structure.encodeNullableSerializableElement(desc$iv, 25, StringTypeSerializer.INSTANCE, packageVersion);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || packageName != null) {
            structure.encodeNullableSerializableElement(desc$iv, 26, StringTypeSerializer.INSTANCE, packageName);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || officialIcons) {
            structure.encodeBooleanElement(desc$iv, 27, officialIcons);
        }
        // iconsCount is a nullable Integer, so its default test is against null rather than 0.
        if (structure.shouldEncodeDefaults(desc$iv) || iconsCount != null) {
            structure.encodeNullableSerializableElement(desc$iv, 28, IntTypeSerializer.INSTANCE, iconsCount);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || fontWeight != null) {
            structure.encodeNullableSerializableElement(desc$iv, 29, StringTypeSerializer.INSTANCE, fontWeight);
        }
        // price uses -1 as its default: with defaults off, a price of -1 is omitted while a price
        // of 0 is written.
        if (structure.shouldEncodeDefaults(desc$iv) || price != -1) {
            structure.encodeIntElement(30, price, desc$iv);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || isBackupVersion) {
            structure.encodeBooleanElement(desc$iv, 31, isBackupVersion);
        }
        // themeType and price are ints with different defaults, 0 and -1, so each has its own
        // comparison.
        if (structure.shouldEncodeDefaults(desc$iv) || themeType != 0) {
            structure.encodeIntElement(32, themeType, desc$iv);
        }
        if (structure.shouldEncodeDefaults(desc$iv) || miuiAdapterVersion != null) {
            structure.encodeNullableSerializableElement(desc$iv, 33, StringTypeSerializer.INSTANCE, miuiAdapterVersion);
        }
        structure.endStructure(desc$iv);
    }
}
