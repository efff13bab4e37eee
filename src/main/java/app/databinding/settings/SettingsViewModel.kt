/*
 * Holds the settings screen state: the stored user session, mirrored into a state flow, and a
 * stream of purchase sync results. Sync and logout run in viewModelScope, so they are cancelled
 * when the view model is cleared.
 */
package app.databinding.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.preferences.UserSessionManager
import app.model.Membership
import app.startup.SyncPurchasesUseCase as SyncUserUseCase

class SettingsViewModel constructor(val localDataSource: UserSessionManager,
                                    val syncUserUseCase: SyncUserUseCase,
): ViewModel() {
    
    
    val userState = MutableStateFlow(localDataSource.user)
    /**
     * With no replay, a RestoreResult emitted while nothing is collecting is dropped, so the
     * screen must be collecting before a sync starts.
     */
    val syncEvents  = MutableSharedFlow<RestoreResult>()
    val localFlow = localDataSource.sessionEditor

    init {
        // Mirror the stored user into the local state flow
        viewModelScope.launch { localDataSource.sessionEditor.collect(userState) }
    }
    val syncEventFlow = syncEvents.asSharedFlow()




    fun syncUserFromServer() {
        viewModelScope.launch {
            val syncResult = syncUserUseCase()
            syncEvents.emit(RestoreResult(syncResult))
        }
    }

    // Confirmed logout: the session forgets what the e-mail login stored (token, e-mail, membership).
    fun logout() {
        viewModelScope.launch {
            localDataSource.setAuthToken(null)
            localDataSource.setEmail(null)
            localDataSource.membership = Membership()
        }
    }
}
