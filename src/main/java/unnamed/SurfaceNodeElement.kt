/*
 * Creates a SurfaceNode from its fields and, on update, pushes all of them into the existing node.
 * Only a change of active triggers ra3.p; update runs every time. equals compares
 * graphicsLayerBlock by identity, so a new block instance makes two otherwise equal elements
 * differ.
 */
package unnamed

internal class SurfaceNodeElement(
    val active: Boolean,
    val shape: SurfaceShape?,
    val color: NodeShape?,
    val clipToBounds: Boolean,
    val defaultClip: Boolean,
    val lazySpec: NodeSizeSpec?,
    val graphicsLayerBlock: ComposableAction,
) : b95() {
    /**
     * The fifth argument is always null, and active is set after construction.
     */
    override fun a(): w85 = SurfaceNode(shape, color, clipToBounds, defaultClip, null, lazySpec, graphicsLayerBlock).apply {
        active = this@SurfaceNodeElement.active
    }

    override fun b(node: w85) {
        node as SurfaceNode
        // ra3.p runs only when active flips, for example false to true. A repeat of the same value
        // skips it.
        if (node.active != active) {
            node.active = active
            ra3.p(node)
        }
        node.update(shape, color, clipToBounds, defaultClip, null, lazySpec, graphicsLayerBlock)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceNodeElement) return false

        if (active != other.active) return false
        if (shape != other.shape) return false
        if (color != other.color) return false
        if (clipToBounds != other.clipToBounds) return false
        if (defaultClip != other.defaultClip) return false
        if (lazySpec != other.lazySpec) return false
        // Identity, not equality: two different block instances never match.
        if (graphicsLayerBlock !== other.graphicsLayerBlock) return false
        return true
    }

    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + defaultClip.hashCode()
        result = 31 * result + (lazySpec?.hashCode() ?: 0)
        // Equal elements share the same block instance, so this term agrees with equals.
        result = 31 * result + graphicsLayerBlock.hashCode()
        return result
    }
}
