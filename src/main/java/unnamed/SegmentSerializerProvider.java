/*
 * Hands out the shared SegmentSerializer.INSTANCE as a deserialization strategy.
 */
package unnamed;

public final class SegmentSerializerProvider {
    public final DeserializationStrategy serializer() {
        return SegmentSerializer.INSTANCE;
    }
}
