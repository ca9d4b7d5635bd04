/*
 * Encodes a RolloutAssignment as four named fields through an ObjectEncoderContext. It uses a
 * shared singleton and fixed FieldDescriptor keys. encode casts the input to
 * RolloutAssignmentValue and writes rolloutVariant, parameterKey, parameterValue and
 * templateVersion in that order.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_VARIANT_KEY = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_KEY = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION_KEY = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        // Any RolloutAssignment that is not a RolloutAssignmentValue throws ClassCastException
        // here.
        RolloutAssignmentValue value = (RolloutAssignmentValue) rolloutAssignment;
        objectEncoderContext.add(ROLLOUT_VARIANT_KEY, value.rolloutVariant);
        objectEncoderContext.add(PARAMETER_KEY_KEY, value.parameterKey);
        objectEncoderContext.add(PARAMETER_VALUE_KEY, value.parameterValue);
        objectEncoderContext.add(TEMPLATE_VERSION_KEY, value.templateVersion);
    }
}
