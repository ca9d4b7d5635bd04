/*
 * serializer() hands out the shared RolloutAssignmentSerializer instance each time.
 */
package unnamed;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return RolloutAssignmentSerializer.INSTANCE;
    }
}
