/*
 * Holds the font list screen state in a flow. Local fonts are shown at once, while fonts to
 * install start in a loading state and are handed to a background install task launched in the
 * view model's scope.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FontListViewModel(args: ListArgs) : ViewModelBase() {
    val state: MutableStateFlow<FontListState>

    val stateFlow: StateFlow<FontListState>

    init {
        val fonts = when (args) {
            is ListArgsLocal -> args.items
            is ListArgsInstall -> args.items
        }
        state = MutableStateFlow(FontListState(FontListState.Initial, ItemLists.of(fonts)))
        stateFlow = state.asStateFlow()

        when (args) {
            is ListArgsLocal -> updateState(FontListState.Local)
            is ListArgsInstall -> {
                // toTypedArray makes a new array, so the task works on its own copy of the items.
                val items = state.value.items.toTypedArray()
                updateState(FontListState.Loading)

                Holder.scopeOf(this).launch(block = FontInstallTask(this, items))
            }
        }
    }

    fun updateState(action: FontListAction) {
        // Only the action is replaced; the existing items are carried over.
        state.update {
            FontListState(action, it.items)
        }
    }
}
