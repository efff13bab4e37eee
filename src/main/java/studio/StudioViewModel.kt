/*
 * Owns the studio screen's UI state. It keeps a MutableStateFlow inside the module and exposes it
 * read-only as uiState. loadToolCatalog fills in the tool groups, and the session flow collected
 * at construction fills in the credit and subscription fields.
 */
package studio

import androidx.lifecycle.viewModelScope
import app.base.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.UserSessionManager
import app.promptgen.RemoteConfigHolder
import app.promptgen.ToolRegistry

class StudioViewModel(
    internal val exploreRepository: ToolRegistry,
    internal val localDataSource: UserSessionManager,
    internal val remoteConfigToolsRepository: RemoteConfigHolder
) : ViewModelBase() {

    internal val mutableUiState = MutableStateFlow(StudioUiState())
    val uiState = mutableUiState.asStateFlow()

    internal var savedProgress: Float = 0f

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime. Each emitted user updates only creditBalance and
            // hasActiveSub, leaving the data and load state from loadToolCatalog as they were.
            localDataSource.sessionEditor.collect { user ->
                mutableUiState.update { oldState ->
                    oldState.copy(creditBalance = user.membership.creditBalance, hasActiveSub = user.membership.hasActiveSub)
                }
            }
        }
    }
}
