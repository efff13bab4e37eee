package login

// What a login attempt ended with.
sealed interface LoginUiEvent

data object LoginSucceeded : LoginUiEvent

data class LoginFailed(val error: Throwable) : LoginUiEvent
