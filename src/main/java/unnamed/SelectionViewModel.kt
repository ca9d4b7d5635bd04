/*
 * Holds a SearchUiState and changes it in response to SearchEvent values passed to handleEvent.
 * Items come from repository.loadItems at construction. Selection mode then tracks a set of item
 * keys, and handleSelectItem passes those items to repository.process. Opening an item leaves as
 * an event on eventFlow rather than as state. The initial load, item opens and processing all
 * share pendingJob, so starting any one of them cancels whichever is still running.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectionViewModel(
    private val context: Context,
    private val repository: SearchRepository,
    private val eventSink: FontSquirrelClient2,
) : ViewModel() {

    private val stateFlow =
        MutableStateFlow(
            SearchUiState(
                isLoading = false,
                isLoadingMore = false,
                query = null,
                selection = persistentSetOf(),
                items = persistentListOf(),
                selectionMode = false,
                isSubmitted = false
            )
        )

    val uiState = stateFlow.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector of eventFlow takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val debouncer =
        lazy { Debouncer(viewModelScope) }

    private var pendingJob: Job? = null

    init {
        // pendingJob is still null at this point, so this cancel does nothing.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch { loadItems() }
    }

    private suspend fun loadItems() {
        val items = repository.loadItems()
        stateFlow.update { it.copy(items = items) }
    }

    override fun onCleared() {
        pendingJob?.cancel()
    }

    fun handleEvent(fy: SearchEvent) {
        when (fy) {
            is RemoveItemEvent -> handleRemoveItem(fy.item)
            is ToggleItemEvent -> handleToggleItem(fy.item)
            is DismissEvent -> clearSelection()
            is ClearEvent -> clearSelection()
            is SelectItemEvent -> handleSelectItem(fy.target)
            is SetLoadingEvent -> handleSetLoading(fy.value)
            is SubmitEvent -> handleSubmit()
            is ResetEvent -> handleReset()
        }
    }

    private fun handleReset() {
        stateFlow.update { it.copy(query = null) }
    }

    private fun handleSubmit() {
        // A submit after isSubmitted has been set clears the selection instead of selecting.
        if (stateFlow.value.isSubmitted) {
            clearSelection()
            return
        }

        val value = stateFlow.value
        if (!value.selectionMode) return

        // Selects every loaded item's key, but only while selection mode is on.
        val keys = value.items.map { it.key }
        val updatedSelection = keys.toImmutableSet()

        stateFlow.update {
            it.copy(selection = updatedSelection)
        }
    }

    private fun handleSetLoading(submitted: Boolean) {
        stateFlow.update { it.copy(isSubmitted = submitted) }
    }

    private fun clearSelection() {
        return stateFlow.update {
            it.copy(
                selection = persistentSetOf(),
                selectionMode = false
            )
        }
    }

    private fun handleSelectItem(target: SelectionTarget) {
        // isSubmitted is reset before the snapshot is read, so the snapshot already includes the
        // reset.
        stateFlow.update { it.copy(isSubmitted = false) }

        val value = stateFlow.value

        // Example: with items a, b, c and selection {b, x}, the result is [b]; keys with no
        // matching item are dropped.
        val selected = value.items
            .filter { it.key in value.selection }

        if (selected.isEmpty()) {
            return
        }

        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            repository.process(selected, target)
        }
    }

    private fun handleRemoveItem(item: SearchItem) {
        val value = stateFlow.value
        // Enters selection mode seeded with this item's key only; the event is ignored when
        // selection mode is already on.
        if (value.selectionMode) return

        stateFlow.update {
            it.copy(
                selection = persistentSetOf(item.key),
                selectionMode = true
            )
        }
    }

    private fun handleToggleItem(item: SearchItem) {
        val value = stateFlow.value
        // Outside selection mode, a toggle opens the item instead of selecting it.
        if (!value.selectionMode) {
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch { openItem(item) }
            return
        }

        val itemKey = item.key
        val isSelected = itemKey in value.selection

        // Example: toggling a in {a} gives an empty set, which turns selection mode off, while
        // toggling b gives {a, b}.
        val selectionSet =
            if (isSelected)
                value.selection - itemKey
            else
                value.selection + itemKey

        stateFlow.update {
            it.copy(
                selection = selectionSet.toImmutableSet(),
                selectionMode = !selectionSet.isEmpty()
            )
        }
    }

    private suspend fun openItem(item: SearchItem) {
        eventChannel.send(item)
    }
}
