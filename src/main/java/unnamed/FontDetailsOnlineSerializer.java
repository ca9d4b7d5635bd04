/*
 * Serialises OnlineFontDetails as a structure with one element, "font", whose encoding is
 * delegated to FontSerializer. The static block builds the descriptor and INSTANCE once. Both
 * directions bracket their element work between beginStructure and endStructure on that
 * descriptor.
 */
package unnamed;

public final class FontDetailsOnlineSerializer implements KSerializerBase {
    public static final FontDetailsOnlineSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new FontDetailsOnlineSerializer();
        GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("com.zalrirel.zfontcompose.models.FontDetails.Online", INSTANCE, 1);
        desc.addElement("font", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FontSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Font font = null;
        int i = 0;
        boolean z = true;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        // Reads element indices until -1. Index 0 decodes the font, passing the value read so far,
        // and sets bit 0 of the presence mask.
        while (z) {
            int w = c.decodeElementIndex(descriptor2);
            if (w == -1) {
                z = false;
            } else {
                if (w != 0) {
                    // Any index other than 0 or -1 is reported, and null is returned without
                    // ending the structure.
                    SerializationErrors.unknownIndex(w);
                    return null;
                }
                font = (Font) c.decodeSerializableElement(descriptor2, 0, FontSerializer.INSTANCE, font);
                i |= 1;
            }
        }
        c.endStructure(descriptor2);
        // The mask is 1 if "font" was read; otherwise it is 0 and the font is null.
        return new OnlineFontDetails(i, font);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OnlineFontDetails details = (OnlineFontDetails) value;
        details.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor2);
        c.encodeSerializableElement(descriptor2, 0, FontSerializer.INSTANCE, details.font);
        c.endStructure(descriptor2);
    }
}
