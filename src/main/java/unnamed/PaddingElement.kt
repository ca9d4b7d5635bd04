/*
 * A modifier element that carries four padding values and rejects negative ones when it is built.
 * create and update copy the values into a PaddingNode and set needsUpdate. Equality compares the
 * four values with Dp.equalsImpl.
 */
package unnamed

internal class PaddingElement(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) : ModifierNodeElement() {
    init {
        // The non-short-circuit or evaluates all four comparisons, and a single negative side is
        // enough to reach the argument check.
        if ((left < 0.0f) or (top < 0.0f) or (right < 0.0f) or (bottom < 0.0f)) {
            Preconditions.checkArgument("Padding must be non-negative")
        }
    }

    override fun create(): ModifierNode {
        val node = PaddingNode()
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.needsUpdate = true
        return node
    }

    override fun update(modifierNode: ModifierNode) {
        val node = modifierNode as PaddingNode
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.needsUpdate = true
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? PaddingElement
        return element != null &&
            Dp.equalsImpl(left, element.left) &&
            Dp.equalsImpl(top, element.top) &&
            Dp.equalsImpl(right, element.right) &&
            Dp.equalsImpl(bottom, element.bottom)
    }

    override fun hashCode(): Int {
        val hash = Hashing.combine(
            Hashing.combine(Hashing.combine(left.hashCode() * 31, 31, top), 31, right),
            31,
            bottom,
        )
        // The same constant is added to every hash, so it shifts all values equally and leaves
        // collisions unchanged.
        return true.hashCode() + hash
    }
}
