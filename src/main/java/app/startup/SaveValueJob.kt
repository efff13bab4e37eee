package app.startup

import app.generation.GenerateImageUseCase
import app.preferences.UserSessionManager

internal class SaveValueJob(
    private val key: String?,
    private val useCase: GenerateImageUseCase
) {
    suspend operator fun invoke(){
        if (key != null) {
            (useCase.localDataSource as UserSessionManager).saveInProgressVideo(key)
        }
    }
}
