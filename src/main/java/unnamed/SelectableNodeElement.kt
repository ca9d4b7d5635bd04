package unnamed

/**
 * Modifier element that builds a SelectableNode from its click actions, indication, interaction
 * source, text, and enabled and selected flags. On update, it copies those values onto an existing
 * node. equals compares the two actions by identity and the other fields by equals; hashCode mixes
 * the same fields.
 */
private class SelectableNodeElement(
    private val onClick: ComposableAction,
    private val secondaryAction: ComposableAction?,
    private val indication: NodeShape?,
    private val interactionSource: EventEmitter?,
    private val _text: String?,
    private val _enabled: Boolean,
    private val selected: Boolean,
) : ModifierElement<SelectableNode>() {
    override fun create(): PulseEffect {
        return SelectableNode(onClick, secondaryAction, indication, interactionSource, _text, _enabled, selected)
    }

    override fun update(node: PulseEffect) {
        val selectableNode = node as SelectableNode
        // Feedback is set to true on every update, whatever the node held before.
        selectableNode.feedbackEnabled = true
        if (selectableNode.text != _text) {
            selectableNode.text = _text
            invalidateNode(selectableNode)
        }
        var reset = false
        // Switching between having and not having a secondary action needs the interactions reset.
        if ((selectableNode.secondaryAction == null) != (secondaryAction == null)) {
            selectableNode.resetInteractions()
            invalidateNode(selectableNode)
            reset = true
        }
        selectableNode.secondaryAction = secondaryAction
        // The node's old selected flag is read before updateState receives the new one.
        val changed = selectableNode.selected != selected || reset
        selectableNode.updateState(interactionSource, indication, _enabled, selected, null, null, onClick)
        if (changed) {
            // The node is turned off and then back on when selection changed or interactions were
            // reset.
            selectableNode.applyEnabled(false)
            selectableNode.applyEnabled(true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as SelectableNodeElement
        return interactionSource == other.interactionSource &&
                indication == other.indication &&
                _enabled == other._enabled &&
                selected == other.selected &&
                onClick === other.onClick &&
                _text == other._text &&
                secondaryAction === other.secondaryAction
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + _enabled.hashCode()
        result = 31 * result + selected.hashCode()
        // 29791 is 31 cubed, and 961 below is 31 squared. The last term folds in the constant
        // true.
        result = 29791 * result + onClick.hashCode()
        result = 31 * result + (_text?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        result = 961 * result + true.hashCode()
        return result
    }
}
