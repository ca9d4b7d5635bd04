/*
 * Modifier element that builds a ShimmerNode holding its area and effect, and copies both onto an
 * existing node on update.
 */
package unnamed

internal data class ShimmerElement(
    private val area: ShimmerArea,
    private val effect: ShimmerEffect
) : ModifierNodeElement<ShimmerNode>() {
    override fun create(): ShimmerNode {
        return ShimmerNode().apply {
            this.area = this@ShimmerElement.area
            this.effect = this@ShimmerElement.effect
        }
    }
    override fun update(node: ShimmerNode) {
        node.area = area
        node.effect = effect
    }
}
