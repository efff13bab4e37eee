package app.onboarding

// Whether the user's session is there for the onboarding pages.
sealed interface SessionStoreState {
    data object Loading : SessionStoreState
    data object Complete : SessionStoreState
    data object SetupRequired : SessionStoreState
    data class Error(val errorCode: Int) : SessionStoreState
}
