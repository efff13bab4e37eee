package app.startup

import app.preferences.UserSessionManager
import app.promptgen.PromptSyncRepository

class UserSync(
    private val userRepository: PromptSyncRepository,
    private val localDataSource: UserSessionManager
) {
    suspend operator fun invoke() {
        userRepository.refreshCredentials().fold(
            onSuccess = { token ->
                localDataSource.setAuthToken(token)
            },
            onFailure = {
            }
        )
    }
}
