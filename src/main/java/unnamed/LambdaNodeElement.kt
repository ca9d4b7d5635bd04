/*
 * A modifier element whose semantics come from running block on a fresh config. The config clears
 * child semantics and does not merge descendants, and the node it creates gets the same flags and
 * block.
 */
package unnamed

internal class LambdaNodeElement(

    val block: UnaryFunction

) : ModifierElement(), SemanticsSource {

    override fun buildSemantics(): SemanticsConfig {

        val config = SemanticsConfig()

        config.isMergingDescendants = false

        config.isClearing = true

        block.invoke(config)

        return config
    }

    override fun create(): ModifierNode {

        return SemanticsHolderNode(false, true, block)
    }

    override fun update(node: ModifierNode) {

        val holder = (node as SemanticsHolderNode)

        holder.properties = block
    }

    /**
     * Equality is by block identity, so a new lambda instance always counts as a different
     * element.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {

            return true
        }

        val a = other as? LambdaNodeElement ?: return false

        val a1 = a.block

        return block === a1
    }

    override fun hashCode(): Int {

        val b = block

        return b.hashCode()
    }
}
