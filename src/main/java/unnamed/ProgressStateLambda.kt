/*
 * Animates one of the owner's states toward its matching target, chosen by kind: 0 the primary
 * float, 1 the secondary float, 2 the color wrapped in ColorValue, and any other value the offset
 * wrapped in OffsetValue.
 */
package unnamed

final class ProgressStateLambda(
    val kind: Int,
    val owner: ProgressOwner
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            0 -> {
                // Each branch casts the state's value to AnimationController and throws
                // ClassCastException if it holds anything else.
                val stateValue = owner.primaryFloatState.value as AnimationController
                stateValue.animateTo(owner.primaryTarget)
            }
            1 -> {
                val stateValue2 = owner.secondaryFloatState.value as AnimationController
                stateValue2.animateTo(owner.secondaryTarget)
            }
            2 -> {
                val stateValue3 = owner.colorState.value as AnimationController
                stateValue3.animateTo(ColorValue(owner.colorTarget))
            }
            else -> {
                val stateValue4 = owner.offsetState.value as AnimationController
                stateValue4.animateTo(OffsetValue(owner.offsetTarget))
            }
        }
    }
}
