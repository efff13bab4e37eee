/*
 * Saves the key as the in-progress video through the use case's local data source; a null key does
 * nothing.
 */
package app.startup

import app.generation.GenerateVideoUseCase
import app.preferences.UserSessionManager

internal class SaveValueJob(
    private val key: String?,
    private val useCase: GenerateVideoUseCase
) {
    suspend operator fun invoke(){
        if (key != null) {
            useCase.localDataSource.saveInProgressVideo(key)
        }
    }
}
