/*
 * Creates and updates a LayoutSizeNode from a size source, width and height; equals and hashCode
 * use the same three fields, so equal elements carry the same node settings.
 */
package unnamed

internal class LayoutSizeElement(
    val source: SizeSource,
    val width: Int,
    val height: Int
) : NodeElement() {

    override fun create(): ModifierNode {
        val node = LayoutSizeNode()
        node.source = source
        node.width = width
        node.height = height
        // create does not assign resolved and starts both cached sizes at -1, whereas update
        // recomputes resolved from the node's density.
        node.cachedWidth = -1
        node.cachedHeight = -1
        return node
    }

    override fun update(node: ModifierNode) {
        val sizeNode = node as LayoutSizeNode
        // Nothing to do when source and size are unchanged
        if (ObjectsUtils.areEqual(sizeNode.source, source) && sizeNode.width == width && sizeNode.height == height) return
        sizeNode.source = source
        sizeNode.width = width
        sizeNode.height = height
        sizeNode.resolved = LayoutUtils.resolve(source, ByteCodec.requireNode(sizeNode).density)
        // After a change the node is flagged and its measurement invalidated so the new size is
        // measured.
        sizeNode.needsUpdate = true
        NodeInvalidation.invalidateMeasurement(sizeNode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutSizeElement) return false
        if (!ObjectsUtils.areEqual(source, other.source)) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
