/*
 * Describes a progress indicator for a node-based UI: create builds a node from all its values,
 * and update pushes new values into an existing node. Equality and the hash combine the base
 * element's result with progress, so a change in progress makes the element unequal to the
 * previous one.
 */
package unnamed

internal class ProgressIndicatorElement(
    override val strokeSize: Float,
    override val gapSize: Float,
    override val radius: Float,
    val progress: Float,
    override val enterDuration: Long,
    override val exitDuration: Long,
    val startColor: ComposableAction,
    val endColor: ComposableAction,
    val trackColor: ComposableAction,
    val thumbColor: ComposableAction,
    override val enterShape: IndicatorShape,
    override val exitShape: IndicatorShape
) : IndicatorElement<ProgressIndicatorNode>() {
    override fun create(): ProgressIndicatorNode =
        ProgressIndicatorNode(
            progress,
            strokeSize,
            gapSize,
            radius,
            enterDuration,
            exitDuration,
            startColor,
            endColor,
            trackColor,
            thumbColor,
            enterShape,
            exitShape
        )

    override fun update(node: ProgressIndicatorNode) {
        updateCommon(node)
        node.startColor = startColor
        node.endColor = endColor
        node.trackColor = trackColor
        node.thumbColor = thumbColor
        // Progress is clamped to 0..1, so 1.4 becomes 1. The node is invalidated only when the
        // clamped value changes, while the colors are reassigned on every update.
        val clamped = progress.coerceIn(0f, 1f)
        if (node.progress == clamped) return
        node.progress = clamped
        node.invalidateProgress()
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is ProgressIndicatorElement) return false
        return progress == other.progress
    }

    override fun hashCode(): Int = super.hashCode() * 31 + progress.hashCode()
}
