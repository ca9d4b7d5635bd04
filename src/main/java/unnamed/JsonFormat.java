/*
 * Holds the configuration and serializer module shared by JSON decoding and encoding, plus a
 * DEFAULT instance built with an empty module. decodeFromString reads a whole string into one
 * value through a streaming decoder. encodeToString writes a value through a streaming encoder
 * into a builder backed by pooled char arrays.
 */
package unnamed;

public abstract class JsonFormat {

    public static final DefaultJsonFormat DEFAULT = new DefaultJsonFormat(new JsonConfiguration(false, false, false, false, true, "    ", "type", true, ClassDiscriminatorMode.POLYMORPHIC, true), EmptySerializersModule.INSTANCE);
    public final JsonConfiguration configuration;
    public final SerializersModule serializersModule;
    public final TaggedWrapper decoderState;

    public JsonFormat(JsonConfiguration configuration, SerializersModule serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        this.decoderState = new TaggedWrapper((byte) 0, 9);
    }

    public final Object decodeFromString(KSerializer kSerializer, String string) {
        kSerializer.getClass();
        string.getClass();
        JsonReader reader = JsonReaders.create(this, string);
        // Decoding starts in OBJ mode with the serializer's descriptor, and expectEnd runs only
        // after the value is decoded, so input left after the value is checked there.
        Object result = new StreamingDecoder(this, WriteMode.OBJ, reader, kSerializer.getDescriptor(), null).decodeSerializable(kSerializer);
        reader.expectEnd();
        return result;
    }

    public final String encodeToString(KSerializer kSerializer, Object obj) {
        kSerializer.getClass();
        CharArrayBuilder builder = new CharArrayBuilder('\0', 3);
        CharArrayPool pool = CharArrayPools.DEFAULT;
        // A 128-char array is borrowed from the shared pool as the builder's starting storage.
        builder.array = pool.take(128);
        try {
            // One encoder slot for each WriteMode entry.
            ElementEncoder[] encoders = new ElementEncoder[WriteMode.entries.count()];
            // The configuration's prettyPrint flag picks the composer.
            JsonComposer composer = this.configuration.prettyPrint ? new PrettyJsonComposer(builder, this) : new JsonComposer(builder);
            new StreamingEncoder(composer, this, WriteMode.OBJ, encoders).encodeSerializable(kSerializer, obj);
            return builder.toString();
        } finally {
            // The builder may have replaced its array while writing; return the current one.
            pool.release((char[]) builder.array);
        }
    }
}
