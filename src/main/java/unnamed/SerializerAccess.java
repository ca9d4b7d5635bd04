/*
 * Returns the shared Serializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return Serializer.INSTANCE;
    }
}
