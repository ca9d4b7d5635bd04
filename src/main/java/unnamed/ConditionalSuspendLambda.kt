/*
 * Starts the target's animation only when enabled and not reversed; otherwise it does nothing.
 */
package unnamed

class ConditionalSuspendLambda(
    val enabled: Boolean,
    val reversed: Boolean,
    val target: ProgressOwner,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        if (enabled && !reversed) {
            target.animate()
        }
    }
}
