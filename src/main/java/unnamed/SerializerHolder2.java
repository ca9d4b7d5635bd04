/*
 * serializer returns the shared ModelSerializerImpl.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final SerializerStrategy serializer() {
        return ModelSerializerImpl.INSTANCE;
    }
}
