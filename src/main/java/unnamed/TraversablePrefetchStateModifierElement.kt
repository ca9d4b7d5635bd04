/*
 * Passes a PrefetchState to a LazyPrefetchNode: create builds the node with it, and update swaps
 * in the new state. Equality and hashing depend on prefetchState alone, so an element holding an
 * equal state is treated as unchanged.
 */
package unnamed

private class TraversablePrefetchStateModifierElement(
    private val prefetchState: PrefetchState
) : ModifierNodeElement<LazyPrefetchNode>() {
    override fun create(): LazyPrefetchNode {
        return LazyPrefetchNode().also {
            it.prefetchNode = prefetchState
        }
    }

    override fun update(node: LazyPrefetchNode) {
        node.prefetchNode = prefetchState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false
        if (prefetchState != other.prefetchState) return false
        return true
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
