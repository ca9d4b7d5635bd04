/*
 * A modifier element that creates a ListenerNode for an optional EventEmitter and, on update,
 * hands the new emitter to the existing node instead of creating a new one.
 */
package unnamed

private class ElementWrapper(
    
    val value: EventEmitter?

) : ModifierElement() {

    override fun create(): ModifierNode {

        return ListenerNode(this@ElementWrapper.value, null, 6)
    }

    override fun update(node: ModifierNode) {

        val listener = node as ListenerNode

        listener.updateEmitter(this@ElementWrapper.value)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {

            return true
        }

        val a = other as? ElementWrapper ?: return false

        if (value != a.value) {

            return false
        }

        return true
    }

    /**
     * A null emitter hashes to 0, consistent with equals treating two null emitters as equal.
     */
    override fun hashCode(): Int {

        val a = value

        return a?.hashCode() ?: 0
    }
}
