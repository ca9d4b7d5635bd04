/*
 * Serialises TempCategory as a four-element structure: id and fonts_count are ints, name and
 * description are strings. The static block builds INSTANCE and the descriptor. The element order
 * must agree with childSerializers and with the indices used in both directions.
 */
package unnamed;

public final class TempCategorySerializer implements KSerializerBase {
    public static final TempCategorySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new TempCategorySerializer();
        GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("com.zalrirel.zfontcompose.data.repositories.FontParser.TempCategory", INSTANCE, 4);
        desc.addElement("id", false);
        desc.addElement("name", false);
        desc.addElement("description", false);
        desc.addElement("fonts_count", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order follows the element indices: id, name, description, fonts_count.
        return new KSerializer[]{intSerializer, stringSerializer, stringSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i = 0;
        int i2 = 0;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        String str3 = null;
        String str4 = null;
        int i5 = 0;
        boolean z2 = true;
        // Elements may arrive in any order, and each sets its own bit in mask i. All four present
        // give 15; a missing description gives 11.
        while (z2) {
            int w = c.decodeElementIndex(descriptor2);
            if (w == -1) {
                z2 = false;
            } else if (w == 0) {
                // Fields that are never seen keep 0 or null.
                i2 = c.decodeIntElement(descriptor2, 0);
                i |= 1;
            } else if (w == 1) {
                str4 = c.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (w == 2) {
                str3 = c.decodeStringElement(descriptor2, 2);
                i |= 4;
            } else if (w == 3) {
                i5 = c.decodeIntElement(descriptor2, 3);
                i |= 8;
            } else {
                // An unknown index is reported, and null is returned before endStructure.
                SerializationErrors.unknownIndex(w);
                return null;
            }
        }
        c.endStructure(descriptor2);
        // The constructor takes mask, id, name, description and fonts count; str4 holds index 1
        // and str3 holds index 2.
        return new TempCategory(i, i2, str4, str3, i5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TempCategory category = (TempCategory) value;
        category.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor2);
        // encodeIntElement takes index, value and then descriptor, while encodeStringElement takes
        // the descriptor first. All four elements are always written.
        c.encodeIntElement(0, category.id, descriptor2);
        c.encodeStringElement(descriptor2, 1, category.name);
        c.encodeStringElement(descriptor2, 2, category.description);
        c.encodeIntElement(3, category.fontsCount, descriptor2);
        c.endStructure(descriptor2);
    }
}
