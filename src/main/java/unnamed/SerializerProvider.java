/*
 * Returns the shared ModelSerializer instance rather than a new one.
 */
package unnamed;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
