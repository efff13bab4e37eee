package onboarding

import androidx.lifecycle.viewModelScope
import app.base.ViewModelBase
import app.onboarding.SessionStoreState
import app.preferences.UserSessionManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class OnboardingViewModel(private val userSessionManager: UserSessionManager) : ViewModelBase() {
    // Set once the user pressed Continue on the welcome screen.
    var startClicked = false

    val showReviewPrompt: Boolean
        get() = startClicked

    // The start path sets the session's user up before onboarding opens.
    val uiState: StateFlow<OnboardingUiState> = flow {
        val hasUser = runCatching { userSessionManager.user }.isSuccess
        emit(OnboardingUiState(if (hasUser) SessionStoreState.Complete else SessionStoreState.SetupRequired))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingUiState(SessionStoreState.Loading))

    // Saved so that the next start goes straight home.
    suspend fun finishOnboarding() {
        userSessionManager.setHasDoneOnboarding(true)
    }
}

data class OnboardingUiState(val sessionStoreState: SessionStoreState)
