/*
 * Exposes settings UI state as a read-only view over a flow that starts at InitialSettingsState,
 * and cancels any held job when cleared.
 */
package unnamed

import android.content.Context

class SettingsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
) : ViewModelBase() {

    val _uiState: MutableValueFlow = MutableStateFlowFactory.create(InitialSettingsState)
    val uiState: StateFlowView = StateFlows.readOnly(_uiState)

    var job: LaunchedJob? = null

    override fun onCleared() {
        job?.cancel(null)
    }
}
