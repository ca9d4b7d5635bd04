/*
 * Creates a ProviderNode and, on update, moves an existing node to the current provider and
 * holder. The old holder is detached only while it still points at this node. A null holder is
 * replaced by a fresh one, and the holder is bound only when node.n is true. equals and hashCode
 * cover provider and holder only.
 */
package unnamed

internal class ProviderNodeElement(
    val provider: NodeProvider,
    val holder: ProviderHolder?,
) : b95() {
    override fun a(): w85 {
        return ProviderNode(provider, holder)
    }

    override fun b(node: w85) {
        node as ProviderNode
        node.provider = provider

        run {
            val oldHolder = node.holder
            // This check stops the node from clearing a holder that another node has since taken
            // over.
            if (oldHolder.node === node) {
                oldHolder.node = null
                oldHolder.state = null
                oldHolder.callback = ql5.a
            }
        }

        // A null holder gives a new ProviderHolder on every update. The same instance is kept
        // untouched.
        if (holder == null) {
            node.holder = ProviderHolder()
        } else if (holder !== node.holder) {
            node.holder = holder
        }

        // Binding clears both cached values, so no value from before the swap is reused.
        if (node.n) {
            val newHolder = node.holder
            newHolder.node = node
            newHolder.cached = null
            node.lastValue = null
            newHolder.callback = is3(node, 20)
            newHolder.state = node.O0()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ProviderNodeElement) return false
        if (other.provider != provider) return false
        if (other.holder != holder) return false
        return true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        result = 31 * result + (holder?.hashCode() ?: 0)
        return result
    }
}
