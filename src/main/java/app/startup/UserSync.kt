/*
 * Refreshes credentials through the repository and stores the returned token in the session
 * manager.
 */
package app.startup

import app.preferences.UserSessionManager
import app.promptgen.UserRepository

class UserSync(
    private val userRepository: UserRepository,
    private val localDataSource: UserSessionManager
) {
    suspend operator fun invoke() {
        // On failure the error is dropped and setAuthToken is not called, so the stored token
        // stays as it was.
        userRepository.refreshCredentials().fold(
            onSuccess = { token ->
                localDataSource.setAuthToken(token)
            },
            onFailure = {
            }
        )
    }
}
