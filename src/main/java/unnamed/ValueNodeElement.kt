package unnamed

/**
 * Modifier element that puts its value into a new NodeImpl. On update, it writes the value into
 * the existing node and invalidates it.
 */
internal class ValueNodeElement(
    val value: NodeValue,
) : ModifierElement<NodeImpl>() {
    override fun create(): PulseEffect {
        val valueNode = NodeImpl().also { it.value = value }
        return valueNode
    }

    override fun update(node: PulseEffect) {
        val valueNode = node as NodeImpl
        valueNode.value = value
        invalidateNode(valueNode)
    }

    /**
     * Elements are equal only when they hold the same value instance. Any other type gives null
     * and compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherValue = (other as? ValueNodeElement)?.value
        return this.value === otherValue
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
