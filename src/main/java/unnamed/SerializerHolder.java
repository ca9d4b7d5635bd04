/*
 * Supplies the shared PayloadSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
