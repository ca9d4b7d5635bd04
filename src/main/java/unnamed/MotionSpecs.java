/*
 * Builds a MotionState from three springs that share the arguments 0.0f and 400.0f. Only the
 * second spring passes a Color2 and flag 1, while the others pass null and 5, and the specs
 * argument is only null-checked.
 */
package unnamed;

import java.util.Map;

public final class MotionSpecs {
    public cc6 primarySpec;
    public cc6 secondarySpec;

    public static MotionSpec createMotionSpec(MotionSpecs specs) {
        AnimatedTarget primarySpec = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
        Map map = AnimationDefaults.map;
        AnimatedTarget secondarySpec = AnimationSpecs.spring(0.0f, 400.0f, new Color2(4294967297L), 1);
        AnimatedTarget tertiarySpec = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
        specs.getClass();
        return new MotionState(primarySpec, secondarySpec, tertiarySpec);
    }
}
