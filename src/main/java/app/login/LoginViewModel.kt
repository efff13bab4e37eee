package app.login

import app.base.ViewModelBase
import app.promptgen.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import login.LoginFailed
import login.LoginSucceeded
import login.LoginUiEvent

// Logs the user in by e-mail; the repository keeps the account's token, e-mail and membership.
class LoginViewModel(private val userRepository: UserRepository) : ViewModelBase() {

    val events = MutableSharedFlow<LoginUiEvent>()

    suspend fun login(email: String, password: String) {
        userRepository.login(email, password).fold(
            onSuccess = { events.emit(LoginSucceeded) },
            onFailure = { events.emit(LoginFailed(it)) },
        )
    }
}
