/*
 * Animates the controller to targetValue using animationSpec, suspending inside animateTo.
 */
package unnamed

final class UpdateFloatValueLambda(
    val kind: Int,
    val animatable: AnimationController,
    val targetValue: Float,
    val animationSpec: MotionSpec
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        animatable.animateTo(targetValue, animationSpec)
    }
}
